/*
 * Returns the index to resume scanning at; start itself means nothing matched.
 */
package app.expression.handler;

import app.expr.Token;

import java.util.Deque;

public interface ParseStep {

    int parseAt(String expression, int start, Deque<Token> swap);
}
