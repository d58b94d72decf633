/*
 * Multiplication node: right is not evaluated when left is null, and either null gives null. Two
 * whole numbers give a Long, so 3 * 4 is 12; any Double operand gives a Double; Long products
 * beyond the long range wrap.
 */
package app.expr.ast;

import app.expression.Syntax.Op;
import app.expression.parse.Numbers;

import java.util.Map;

import org.json.JSONObject;

public class MultiplyExpr extends BinaryExpr {

    public MultiplyExpr() {
        super(Op.MULTI);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        Object leftResult = left.evaluate(map);

        if (leftResult == null) {
            return null;
        }

        Object rightResult = right.evaluate(map);

        if (rightResult == null) {
            return null;
        }

        return Numbers.Multiply.apply((Number) leftResult, (Number) rightResult);
    }
}
