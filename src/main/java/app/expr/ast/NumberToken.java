/*
 * Literal number token: the text is parsed once in the constructor, and evaluate hands back that
 * same boxed value whatever row is passed.
 */
package app.expr.ast;

import app.expr.Token;
import app.expression.Syntax.ResultKind;
import app.expression.Syntax.ValueKind;

import java.util.Map;

import org.json.JSONObject;

/**
 * A number of the text: a Long without a point, a Double with one.
 */
public class NumberToken implements Token {

    private final String text;
    private final Number value;

    public NumberToken(String text) {
        this.text = text;
        // Only a point decides the type: "12" becomes Long 12 and "1.5" becomes Double 1.5; text
        // that Long.valueOf rejects throws NumberFormatException here.
        if (text.indexOf('.') < 0) {
            value = Long.valueOf(text);
        } else {
            value = Double.valueOf(text);
        }
    }

    @Override
    public String toSource() {
        return text;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return value;
    }

    @Override
    public ResultKind getKind() {
        return ValueKind.NUMBER;
    }
}
