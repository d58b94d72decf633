package app.expr.engine.core.expression.types;

import app.expression.Syntax.ResultKind;
import app.expression.Syntax.ValueKind;

/**
 * The words that are values, not names of the row: true, false and null.
 */
public final class ReservedWords {

    public static ResultKind typeOf(String word) {
        switch (word) {
            case "true":
            case "false":
                return ValueKind.BOOLEAN;
            case "null":
                return ValueKind.NULL;
            default:
                // Null for any other word, including other cases such as "True", because the
                // switch is case-sensitive.
                return null;
        }
    }
}
