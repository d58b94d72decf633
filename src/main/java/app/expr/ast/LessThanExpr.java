/*
 * Less-than node: passes only on a negative order; equal operands give false.
 */
package app.expr.ast;

import app.expression.Syntax.Op;

public class LessThanExpr extends CompareExpr {

    public LessThanExpr() {
        super(Op.LT);
    }

    @Override
    protected boolean test(int order) {
        return order < 0;
    }
}
