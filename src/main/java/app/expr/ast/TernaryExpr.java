/*
 * Conditional node filled through its three setters after construction; toSource and evaluate read
 * all three fields, so each must be set first. Evaluation runs the condition, then only the chosen
 * branch, so nulls or exceptions in the other branch never surface.
 */
package app.expr.ast;

import app.expr.Ternary;
import app.expr.Token;
import app.expression.Syntax.ResultKind;
import app.expression.Syntax.ValueKind;
import app.expression.parse.TreeBuilder;

import java.util.Map;

import org.json.JSONObject;

public class TernaryExpr implements Ternary {

    private Token condition;
    private Token then;
    private Token otherwise;

    @Override
    public void setCondition(Token condition) {
        this.condition = condition;
    }

    @Override
    public void setThen(Token then) {
        this.then = then;
    }

    @Override
    public void setElse(Token otherwise) {
        this.otherwise = otherwise;
    }

    @Override
    public String toSource() {
        return condition.toSource() + "?" + then.toSource() + ":" + otherwise.toSource();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        // Whatever TreeBuilder.isTruthy accepts for the condition selects then; everything else
        // selects otherwise.
        return TreeBuilder.isTruthy(condition.evaluate(map)) ? then.evaluate(map) : otherwise.evaluate(map);
    }

    @Override
    public ResultKind getKind() {
        // Reports a computed result, not a literal kind such as NUMBER.
        return ValueKind.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return toSource();
    }
}
