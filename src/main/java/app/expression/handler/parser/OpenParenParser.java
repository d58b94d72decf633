/*
 * Pushes a LEFT_PAREN marker for a bare '(' that is not part of a call; CloseParenParser later
 * pops tokens back to this marker and replaces the group with one subtree.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expr.ast.SymbolToken;
import app.expression.handler.ParseStep;
import app.expression.Syntax.SymbolType;

import java.util.Deque;

/**
 * example: (
 */
public class OpenParenParser extends TokenParser {
    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        char ch = charAt(start, expression);
        if ('(' != ch) {
            return next.parseAt(expression, start, swap);
        }

        swap.push(new SymbolToken(SymbolType.LEFT_PAREN));
        return (1 + start);

    }
}
