/*
 * Reads numeric literals, optionally signed and with at most one decimal point, and pushes the
 * text, sign included, as a NumberToken. Whether a leading '-' is a sign depends on the token on
 * top of the deque; when it is not, the character falls through so OperatorParser can read it as
 * subtraction.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expr.ast.NumberToken;
import app.expression.handler.ParseStep;
import app.expression.parse.CharClassifier;
import app.expression.Syntax.Op;
import app.expression.Syntax.SymbolType;
import app.expression.Syntax.TokenType;

import java.util.Deque;

/**
 * example: 3.8383899299929
 */
public class NumberParser extends TokenParser {

    private boolean isNumberAhead(String expression, int start, Deque<Token> swap) {
        char ch = charAt(start, expression);
        // A '-' after an operand is subtraction; it is a sign only at the start or after an
        // operator, a "(", a "," or the name of a call.
        if ('-' == ch) {
            if ((swap.peek() != null) && (!Op.isOperator(swap.peek().getKind()))
                    && (!SymbolType.isSymbol(swap.peek().getKind())) && (swap.peek().getKind() != TokenType.METHOD)) {
                return false;
            }
            //negative
            if (!CharClassifier.isDigit(charAt(start + 1, expression))) {
                throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + expression.substring(0, start));
            } else {
                return true;
            }
        } else if (CharClassifier.isDigit(ch)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        if (!isNumberAhead(expression, start, swap)) {
            return next.parseAt(expression, start, swap);
        }

        int i = 0;
        char ch;

        boolean hasPoint = false;

        // the sign stays part of the number text, digits are scanned after it
        int begin =  (charAt(start, expression) == '-') ? (start + 1) :start;
        while (true) {
            ch = charAt(begin + i, expression);
            // Example: at start 0 in -3.5+1, begin is 1, the loop accepts 3, '.', 5 and stops at
            // '+', so val is -3.5 and scanning resumes at 4; a second point, as in 1.2.3, throws.
            if (CharClassifier.isDigit(ch) || ((!hasPoint) && ('.' == ch))) {
                i++;
                if ('.' == ch) {
                    hasPoint = true;
                }
            } else  if ('.' == ch) {
                throw new IllegalArgumentException("Illegal negative number format, problem interval:" + expression.substring(start, begin + i));
            } else {
                break;
            }
        }

        String val = expression.substring(start, begin + i);
        swap.push(new NumberToken(val));
        return (begin + i);
    }
}
