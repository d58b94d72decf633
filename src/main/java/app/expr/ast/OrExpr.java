package app.expr.ast;

import app.expression.Syntax.Op;
import app.expression.parse.TreeBuilder;

import java.util.Map;

import org.json.JSONObject;

public class OrExpr extends BinaryExpr {

    /**
     * The result is always a Boolean, never either operand's own value.
     */
    public OrExpr() {
        super(Op.DOUBLE_BAR);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        // Right is evaluated only when left does not decide the result.
        return TreeBuilder.isTruthy(left.evaluate(map)) || TreeBuilder.isTruthy(right.evaluate(map));
    }
}
