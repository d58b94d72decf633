/*
 * Its message joins the reason and the full text as "reason: text".
 */
package app.expr.engine.core;

public class UnterminatedStringException extends IllegalArgumentException {

    public UnterminatedStringException(String message, String text) {
        super(message + ": " + text);
    }
}
