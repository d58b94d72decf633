/*
 * Text constant. Evaluation ignores the map and returns the stored text, while rendering wraps it
 * in single quotes.
 */
package app.expr.ast;

import app.expr.Token;
import app.expression.Syntax.ResultKind;
import app.expression.Syntax.ValueKind;

import java.util.Map;

import org.json.JSONObject;

public class StringLiteral implements Token {

    private final String value;

    public StringLiteral(String value) {
        this.value = value;
    }

    @Override
    public String toSource() {
        // Quotes inside the value are not escaped, so the value it's renders as 'it's' with three
        // quote marks.
        return "'" + value + "'";
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return value;
    }

    @Override
    public String toString() {
        return toSource();
    }

    @Override
    public ResultKind getKind() {
        return ValueKind.STRING;
    }
}
