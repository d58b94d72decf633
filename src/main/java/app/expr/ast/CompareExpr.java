/*
 * Base of the ordering operators. It evaluates left, then right, stopping with null as soon as
 * either side is null, and turns the pair into a sign (negative, zero or positive) that the
 * subclass's test maps to the Boolean result.
 */
package app.expr.ast;

import app.expression.Syntax.Op;

import java.util.Map;

import org.json.JSONObject;

/**
 * Numbers compare by value, other operands (strings) by compareTo; a null operand gives null.
 */
public abstract class CompareExpr extends BinaryExpr {

    protected CompareExpr(Op operator) {
        super(operator);
    }

    /**
     * Gets the sign of left compared with right; for example 3 against 5 gives a negative order.
     */
    protected abstract boolean test(int order);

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

        if ((leftResult instanceof Number) && (rightResult instanceof Number)) {
            // Double.compare orders a Long against a Double by value, so 2 against 2.0 gives 0.
            return test(Double.compare(((Number) leftResult).doubleValue(), ((Number) rightResult).doubleValue()));
        }
        // Both operands must be Comparable with each other here; a string against a number throws
        // ClassCastException.
        return test(((Comparable<Object>) leftResult).compareTo(rightResult));
    }
}
