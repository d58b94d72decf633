package app.expr.ast;

import app.expression.Syntax.Op;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class EqualExpr extends BinaryExpr {

    public EqualExpr() {
        super(Op.EQ);
    }

    /**
     * Numbers are equal by value, so 2 from the text equals 2.0 from the row.
     */
    static boolean same(Object a, Object b) {
        if ((a instanceof Number) && (b instanceof Number)) {
            // NaN never equals anything, itself included.
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        // Never null: null equals only null, and a number never equals a string such as "2".
        return same(left.evaluate(map), right.evaluate(map));
    }
}
