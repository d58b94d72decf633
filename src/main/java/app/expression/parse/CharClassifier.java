/*
 * Character tests for the tokenizer: operator characters, whitespace, letters and digits.
 */
package app.expression.parse;

public final class CharClassifier {

    public static boolean isOperatorChar(char ch) {
        // Single characters only; each character of ">=", "==", "&&" or "||" is in this set.
        return "+-*/%=!<>&|?:".indexOf(ch) >= 0;
    }

    public static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch);
    }

    public static boolean isLetter(char ch) {
        return Character.isLetter(ch);
    }

    public static boolean isDigit(char ch) {
        // ASCII 0 to 9 only, unlike Character.isDigit, which also accepts digits of other scripts.
        return (ch >= '0') && (ch <= '9');
    }
}
