package app.expr.ast;

import app.expression.Syntax.Op;
import app.expression.parse.AddExpr;

import java.util.Map;

import org.json.JSONObject;

public class AndExpr extends BinaryExpr {

    public AndExpr() {
        super(Op.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        // Right is evaluated only when left does not decide the result.
        return AddExpr.isTruthy(left.evaluate(map)) && AddExpr.isTruthy(right.evaluate(map));
    }
}
