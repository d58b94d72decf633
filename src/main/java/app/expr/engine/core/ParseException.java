package app.expr.engine.core;

/**
 * Thrown by ExpressionParser.parse; the message is the whole text that failed.
 */
public class ParseException extends RuntimeException {

    public ParseException(String text, Throwable cause) {
        // The cause carries the specific parsing failure.
        super(text, cause);
    }
}
