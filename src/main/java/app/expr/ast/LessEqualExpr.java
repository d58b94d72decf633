/*
 * Less-or-equal node: passes on a zero or negative order, so equal operands give true.
 */
package app.expr.ast;

import app.expression.Syntax.Op;

public class LessEqualExpr extends CompareExpr {

    public LessEqualExpr() {
        super(Op.LT_EQ);
    }

    @Override
    protected boolean test(int order) {
        return order <= 0;
    }
}
