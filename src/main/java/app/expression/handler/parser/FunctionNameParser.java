/*
 * Recognizes a run of letters and digits immediately followed by '(' and pushes a FunctionCall,
 * consuming the '(' too; that FunctionCall is the marker CloseParenParser later pops back to.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expr.ast.FunctionCall;
import app.expression.handler.ParseStep;
import app.expression.parse.CharClassifier;

import java.util.Deque;

/**
 * example: method(
 */
public class FunctionNameParser extends TokenParser {
    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        int i = start;
        while (true) {
            char ch =  charAt(i, expression);
            if (!CharClassifier.isLetter(ch) && !CharClassifier.isDigit(ch)) {
                // Without a directly following '(' the text is left to later links, which restart
                // from start.
                if (ch != '(') {
                    return next.parseAt(expression, start, swap); //not function
                }
                break;
            }
            i++;
        }

        String name = expression.substring(start, i);
        swap.push(new FunctionCall(name));

        i++;
        return i;
    }
}
