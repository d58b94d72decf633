/*
 * Skips whitespace and passes the advanced index on, so later links start past it and trailing
 * whitespace still counts as progress for tokenize.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expression.handler.ParseStep;

import java.util.Deque;

/**
 * example: "                                    "
 */
public class WhitespaceParser extends TokenParser {
    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        return next.parseAt(expression, skipWhitespace(start, expression), swap);
    }
}
