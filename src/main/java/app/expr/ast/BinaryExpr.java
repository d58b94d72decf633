/*
 * Base for two-operand nodes. A subclass fixes the operator through its constructor, the tree
 * builder then sets both operands, and rendering joins the operand sources around the operator
 * symbol.
 */
package app.expr.ast;

import app.expr.Token;
import app.expression.Syntax.Op;
import app.expression.Syntax.ResultKind;
import app.expression.Syntax.ValueKind;

public abstract class BinaryExpr implements Token {

    protected Token left;
    protected Token right;
    protected Op    operator;

    protected BinaryExpr(Op operator) {
        this.operator = operator;
    }

    public void setRight(Token right) {
        this.right = right;
    }

    public void setLeft(Token left) {
        this.left = left;
    }

    @Override
    public String toSource() {
        // Both operands must be set before this runs. No spaces or parentheses are added, so a
        // subtraction of a and b used as the left side of a multiplication by c prints as a-b*c.
        return left.toSource()
                + operator.symbol()
                + right.toSource();
    }

    @Override
    public ResultKind getKind() {
        return ValueKind.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return toSource();
    }
}
