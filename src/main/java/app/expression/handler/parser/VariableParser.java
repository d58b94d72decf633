/*
 * Reads names that start with a letter and pushes them as ReservedWordToken or NameToken. It runs
 * after FunctionNameParser and NumberParser, so a letter-and-digit name directly followed by '('
 * is taken as a call before it reaches this link.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expr.ast.NameToken;
import app.expr.ast.ReservedWordToken;
import app.expression.handler.ParseStep;
import app.expression.parse.CharClassifier;
import app.expr.engine.core.expression.types.ReservedWords;

import java.util.Deque;

/**
 * example: innerFnA
 */
public class VariableParser extends TokenParser {

    private int readVariable(String expression, int start, Deque<Token> swap) {
        int i = 0;
        char ch;
        while (true) {
            ch = charAt(start + i, expression);
            // Besides letters and digits a name may contain . [ ] _ and -, so a-b or a.b[0] each
            // read as one name; subtraction after a name needs whitespace before the '-'.
            if (CharClassifier.isLetter(ch)
                    || CharClassifier.isDigit(ch)
                    || ('.' == ch)
                    || ('[' == ch)
                    || (']' == ch)
                    || ('_' == ch)
                    || ('-' == ch)
                    ) {
                i++;
            } else {
                break;
            }
        }

        String val = expression.substring(start, start + i);
        // Reserved words become ReservedWordToken; every other name becomes NameToken.
        if (ReservedWords.typeOf(val) != null) {
            swap.push(new ReservedWordToken(val));
        } else {
            swap.push(new NameToken(val));
        }
        return (start  + i);
    }

    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        char ch = charAt(start, expression);
        if (!CharClassifier.isLetter(ch)) {
            return next.parseAt(expression, start, swap);
        }
        return readVariable(expression, start, swap);
    }
}
