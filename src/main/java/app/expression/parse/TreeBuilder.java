package app.expression.parse;

import app.expr.Ternary;
import app.expr.Token;
import app.expr.ast.AndExpr;
import app.expr.ast.BinaryExpr;
import app.expr.ast.DivisionExpr;
import app.expr.ast.EqualExpr;
import app.expr.ast.GreaterEqualExpr;
import app.expr.ast.GreaterThanExpr;
import app.expr.ast.LessEqualExpr;
import app.expr.ast.LessThanExpr;
import app.expr.ast.Modulo;
import app.expr.ast.MultiplyExpr;
import app.expr.ast.NotEqualExpr;
import app.expr.ast.OrExpr;
import app.expr.ast.PlusExpr;
import app.expr.ast.Subtraction;
import app.expr.ast.TernaryExpr;
import app.expression.Syntax.Op;
import app.expression.Syntax.SymbolType;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TreeBuilder {

    /**
     * Turns a flat token buffer into one tree; any buffer that does not collapse to exactly one
     * token is rejected.
     */
    public static Token parse(
            List<Token> buffer,
            String text,
            int length) {
        // Runs first, so a stray "(" or "," fails before any folding.
        checkOperands(
                buffer,
                text,
                length
        );

        // Ternaries fold last, after every binary operator, so "a>1?b:c" compares before it
        // chooses.
        final Deque<Token> reduced = reduceTernary(
                reducePrecedence(
                        buffer,
                        text,
                        length
                )
        );

        // Leftover tokens mean operators or operands failed to pair, for example a dangling ":"
        // without "?".
        if (reduced.size() != 1) throw new IllegalStateException();

        return reduced.getFirst();
    }

    /**
     * Groups the buffer elements into {@link BinaryExpr} nodes
     * depending on the precedence of the {@link Op},
     * one pass per precedence level from 5 down to 1.
     */
    private static Deque<Token> reducePrecedence(
            List<Token> buffer,
            String text,
            int length
    ) {
        // Works on a copy, so the caller's list is left unchanged.
        Deque<Token> toReduce = new LinkedList<>(buffer);

        // Higher precedence is folded first, so with "a+b*c" the product is built before the sum
        // takes it as its right operand.
        for (int precedence = 5; precedence > 0; precedence--) {
            // Each pass builds a new deque; operators of other levels carry over as plain tokens.
            Deque<Token> reduced = new LinkedList<>();

            for (Token token : toReduce) {
                // A token is only pushed unless the last pushed token is an operator of the
                // current level; then it becomes that operator's right operand, which makes each
                // level left-associative: "a-b-c" becomes "(a-b)-c".
                if (reduced.isEmpty()
                        || !Op.isOperator(reduced.peekLast().getKind())
                        || ((Op) reduced.peekLast().getKind()).precedence() != precedence) {
                    reduced.addLast(token);
                } else {
                    // The current token is the right operand; the operator and its left operand
                    // come off the tail.
                    final Token operator = reduced.pollLast();
                    final Token leftToken = reduced.pollLast();

                    // Two adjacent operators, such as "a * * b", or an operator with no left
                    // operand, such as "+1", cannot be paired and reject the whole text.
                    if ((leftToken == null) || Op.isOperator(leftToken.getKind())
                            || Op.isOperator(token.getKind())) {
                        // The message is the text cut to length.
                        throw new IllegalArgumentException(text.substring(0, length));
                    }

                    reduced.addLast(makeBinaryNode(
                            leftToken,
                            operator,
                            token
                    ));
                }
            }

            // The next, lower level works on this pass's result.
            toReduce = reduced;
        }

        return toReduce;
    }

    private static Token makeBinaryNode(
            Token leftToken,
            Token operator,
            Token ast) {
        final BinaryExpr node;
        // Only operators of precedence 1 to 5 reach here, so "?" and ":" are never built as binary
        // nodes.
        switch ((Op) operator.getKind()) {
            case MINUS:
                node = new Subtraction();
                break;
            case PLUS:
                node = new PlusExpr();
                break;
            case DIVISION:
                node = new DivisionExpr();
                break;
            case MULTI:
                node = new MultiplyExpr();
                break;
            case MOD:
                node = new Modulo();
                break;
            case EQ:
                node = new EqualExpr();
                break;
            case NOT_EQ:
                node = new NotEqualExpr();
                break;
            case GT:
                node = new GreaterThanExpr();
                break;
            case LT:
                node = new LessThanExpr();
                break;
            case GT_EQ:
                node = new GreaterEqualExpr();
                break;
            case LT_EQ:
                node = new LessEqualExpr();
                break;
            case DOUBLE_AMP:
                node = new AndExpr();
                break;
            case DOUBLE_BAR:
                node = new OrExpr();
                break;
            default:
                throw new UnsupportedOperationException(operator.getKind().toString());
        }

        // Left and right keep the order of the text, which matters for "-", "/", "%" and the
        // comparisons.
        node.setLeft(leftToken);
        node.setRight(ast);
        return node;
    }

    /**
     * Null, false and negative numbers are false; everything else, including zero, NaN and any
     * string, is true.
     */
    public static boolean isTruthy(Object eval) {
        if (eval == null) {
            return false;
        } else if (eval instanceof Boolean) {
            if (!(Boolean) eval) {
                return false;
            }
        } else if (eval instanceof Number) {
            // Converted to float, so very small negative doubles such as -1e-50 round to -0.0 and
            // count as true.
            final float number = ((Number) eval).floatValue();

            // Zero, including -0.0, is not below zero and counts as true.
            if (number < 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Processes the input from right to left, folding each
     * {@code condition ? then : else} sequence into a {@link Ternary}.
     *
     * @param input expressions reduced by {@link #reducePrecedence(List, String, int)}
     * @return buffer with the ternary replaced by {@link Ternary}.
     */
    private static Deque<Token> reduceTernary(final Deque<Token> input) {
        final Deque<Token> buffer = new LinkedList<>();

        // Walking from the tail lets a nested ternary on the right fold before the one that
        // contains it.
        for (Iterator<Token> it = input.descendingIterator(); it.hasNext(); ) {
            Token token = it.next();
            // Read from the right, a ternary folds once the condition before its "?" arrives, so
            // "a?b:c?d:e" becomes "a?b:(c?d:e)".
            if (buffer.isEmpty() || buffer.peekFirst().getKind() != Op.QUESTION) {
                buffer.addFirst(token);
            } else {
                // drop the question mark
                buffer.pollFirst();
                // The then-value may itself be an already folded ternary.
                Token success = buffer.pollFirst();

                // The pattern must be "?", then-value, ":", else-value; anything else, or too few
                // tokens, fails here.
                if (buffer.pollFirst().getKind() != Op.COLON || buffer.isEmpty()) {
                    throw new IllegalStateException();
                }

                Ternary ternary = new TernaryExpr();
                // The condition is the token just left of "?", already reduced by
                // reducePrecedence.
                ternary.setCondition(token);
                ternary.setThen(success);
                ternary.setElse(buffer.pollFirst());

                // The result goes back to the front, so an outer ternary can take it as its then
                // or else value.
                buffer.addFirst(ternary);
            }
        }

        return buffer;
    }

    private static void checkOperands(
            List<Token> buffer,
            String text,
            int length
    ) {
        // A raw symbol token left in the buffer means the text did not parse into operands and
        // operators.
        for (Token token : buffer) {
            // Only symbol tokens are checked here; operator placement is checked while folding.
            if (SymbolType.isSymbol(token.getKind())) {
                throw new IllegalArgumentException(text.substring(0, length));
            }
        }
    }
}
