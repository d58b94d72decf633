/*
 * Last link in the chain: turns operator characters into OperatorTokens, preferring a
 * two-character symbol over a single character.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expr.ast.OperatorToken;
import app.expression.handler.ParseStep;
import app.expression.parse.CharClassifier;
import app.expression.Syntax.Op;

import java.util.Deque;

/**
 * example: +
 */
public class OperatorParser extends TokenParser {
    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        char ch = charAt(start, expression);
        if (!CharClassifier.isOperatorChar(ch)) {
            return next.parseAt(expression, start, swap);
        }

        // The lookahead is always taken; past the end charAt yields the end-of-input marker
        // instead of throwing.
        char ch2 = charAt(start + 1, expression);
        String op = new String(new char[]{ch, ch2});
        if (Op.fromSymbol(op) != null) {
            swap.push(new OperatorToken(Op.fromSymbol(op)));
            return (2 + start);
        } else {
            op = String.valueOf(ch);
            // A character accepted by isOperatorChar but unknown to Op, alone and paired, is an
            // error; characters that isOperatorChar rejects reach the terminal step instead, which
            // leaves the index unchanged.
            if (Op.fromSymbol(op) == null) {
                throw new IllegalArgumentException("Unrecognized:" + op + "examine:" + expression.substring(0, start));
            } else {
                swap.push(new OperatorToken(Op.fromSymbol(op)));
                return (1 + start);
            }
        }
    }
}
