/*
 * Pushes a COMMA marker for each ',', leaving it on the deque until CloseParenParser uses it to
 * split call arguments; every other character passes to the next link.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expr.ast.SymbolToken;
import app.expression.handler.ParseStep;
import app.expression.Syntax.SymbolType;

import java.util.Deque;

/**
 * example: ,
 */
public class CommaParser extends TokenParser {
    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        char ch = charAt(start, expression);
        if (',' != ch) {
            return next.parseAt(expression, start, swap);
        }

        swap.push(new SymbolToken(SymbolType.COMMA));
        return (1 + start);
    }
}
