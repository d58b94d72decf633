/*
 * Reads a single-quoted literal and pushes its contents, without the quotes, as a StringLiteral.
 */
package app.expression.handler.parser;

import app.expr.engine.core.UnterminatedStringException;
import app.expr.Token;
import app.expr.ast.StringLiteral;
import app.expression.handler.ParseStep;

import java.util.Deque;

/**
 * example: 'abcdfasdlfkasdf是否大方asdf价值连城的'
 */
public class StringLiteralParser extends TokenParser {
    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        char ch = charAt(start, expression);
        if ('\'' != ch) {
            return next.parseAt(expression, start, swap);
        }

        int i = (start + 1);
        int len = expression.length();
        // Scanning stops at the first quote, so the contents cannot hold a quote; e.g. 'ab' from 0
        // yields ab and resumes at 4.
        while ((i < len) && ('\'' != charAt(i, expression))) {
            i++;
        }
        // At the end of input charAt yields the end-of-input marker, not a quote, so an unclosed
        // literal is reported here.
        if ('\'' != charAt(i, expression)) {
            //unclosed
            throw  new UnterminatedStringException("String expression not surrounded by '", expression.substring(start));
        }
        String val = expression.substring(start + 1, i);
        swap.push(new StringLiteral(val));

        i++;
        return i;
    }
}
