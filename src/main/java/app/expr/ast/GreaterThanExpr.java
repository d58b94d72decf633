/*
 * Greater-than node: passes only on a positive order, so equal operands give false.
 */
package app.expr.ast;

import app.expression.Syntax.Op;

public class GreaterThanExpr extends CompareExpr {

    public GreaterThanExpr() {
        super(Op.GT);
    }

    @Override
    protected boolean test(int order) {
        return order > 0;
    }
}
