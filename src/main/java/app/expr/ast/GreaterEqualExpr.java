/*
 * Greater-or-equal node: the compare order passes when zero or positive.
 */
package app.expr.ast;

import app.expression.Syntax.Op;

public class GreaterEqualExpr extends CompareExpr {

    public GreaterEqualExpr() {
        super(Op.GT_EQ);
    }

    @Override
    protected boolean test(int order) {
        return order >= 0;
    }
}
