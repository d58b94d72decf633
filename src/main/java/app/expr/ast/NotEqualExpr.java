/*
 * Not-equal node: always evaluates both sides and negates EqualExpr.same, so 2 != 2.0 is false and
 * null != null is false.
 */
package app.expr.ast;

import app.expression.Syntax.Op;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualExpr extends BinaryExpr {

    public NotEqualExpr() {
        super(Op.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return !EqualExpr.same(left.evaluate(map), right.evaluate(map));
    }
}
