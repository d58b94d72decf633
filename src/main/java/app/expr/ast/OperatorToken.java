package app.expr.ast;

import app.expr.Token;
import app.expression.Syntax.Op;
import app.expression.Syntax.ResultKind;

import java.util.Map;

import org.json.JSONObject;

/**
 * An operator of the text until TreeBuilder makes it a node; it has no value.
 */
public class OperatorToken implements Token {

    private final Op kind;

    public OperatorToken(Op kind) {
        this.kind = kind;
    }

    @Override
    public String toSource() {
        return kind.symbol();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        // Reaching this means an operator was not folded; the message is its symbol.
        throw new UnsupportedOperationException(toSource());
    }

    @Override
    public ResultKind getKind() {
        // Returns the Op so TreeBuilder can read its precedence and pick the node class.
        return kind;
    }
}
