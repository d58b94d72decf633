/*
 * Remainder node. It evaluates the left operand and then the right, and returns their remainder
 * through the shared numeric helper. A null left skips the right side, and a null from either side
 * makes the result null.
 */
package app.expr.ast;

import app.expression.Syntax.Op;
import app.expression.parse.Numbers;

import java.util.Map;

import org.json.JSONObject;

public class Modulo extends BinaryExpr {

    public Modulo() {
        super(Op.MOD);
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

        // Non-null results must be Numbers, or the cast throws ClassCastException.
        return Numbers.Remainder.apply((Number) leftResult, (Number) rightResult);
    }
}
