/*
 * Literal word token whose value depends only on its text, never on the row.
 */
package app.expr.ast;

import app.expr.Token;
import app.expr.engine.core.expression.types.ReservedWords;
import app.expression.Syntax.ResultKind;

import java.util.Map;

import org.json.JSONObject;

/**
 * A reserved word of the text: true, false or null.
 */
public class ReservedWordToken implements Token {

    private final String word;

    public ReservedWordToken(String word) {
        this.word = word;
    }

    @Override
    public String toSource() {
        return word;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        // Boolean.valueOf gives true only for "true" in any case, so every other word but "null"
        // evaluates to false.
        return "null".equals(word) ? null : Boolean.valueOf(word);
    }

    @Override
    public ResultKind getKind() {
        // Words that ReservedWords does not know get a null kind.
        return ReservedWords.typeOf(word);
    }
}
