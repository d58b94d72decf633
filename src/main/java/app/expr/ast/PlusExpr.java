/*
 * Addition node for numbers only: either null gives null, and right is skipped when left is null.
 * Two whole numbers add as a Long (2 + 3 is 5), otherwise as a Double (2 + 0.5 is 2.5).
 */
package app.expr.ast;

import app.expression.Syntax.Op;
import app.expression.parse.Numbers;

import java.util.Map;

import org.json.JSONObject;

public class PlusExpr extends BinaryExpr {

    public PlusExpr() {
        super(Op.PLUS);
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

        return Numbers.Add.apply((Number) leftResult, (Number) rightResult);
    }
}
