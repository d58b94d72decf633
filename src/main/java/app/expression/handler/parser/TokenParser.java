/*
 * Base for every link of the tokenizer chain, with helpers that read ahead without the caller
 * checking bounds.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expression.handler.ParseStep;
import app.expression.parse.CharClassifier;

import java.util.Deque;

public abstract class TokenParser {
    public abstract int parse(String expression, int start, Deque<Token> swap, ParseStep next);

    protected int skipWhitespace(int start, String text) {
        int i = start;
        while (CharClassifier.isWhitespace(charAt(i, text))) {
            i++;
        }
        return i;
    }

    /**
     * Any index at or past the end returns the marker, so lookahead such as charAt(start + 1)
     * never throws.
     */
    protected char charAt(int start, String text) {
        if (start >= text.length()) {
            // end-of-input marker
            return '\u001a';
        }
        return text.charAt(start);
    }

    /**
     * Returns the index just past a run of letters and digits, or start itself when the run is
     * empty.
     */
    protected int getIdentifier(int start, String text) {
        int n = 0;
        char ch;
        while (true) {
            ch = charAt(start + n, text);
            if (CharClassifier.isLetter(ch) || CharClassifier.isDigit(ch)) {
                n++;
            } else {
                break;
            }
        }

        return start + n;
    }
}
