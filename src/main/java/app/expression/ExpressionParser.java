/*
 * Compiles an expression string into a tree once, at construction, and evaluates that tree against
 * JSON rows on each call. A static chain of TokenParser links scans the text: each link either
 * consumes characters and pushes tokens onto a shared deque or passes the same index on. Any
 * exception from tokenizing or tree building is rethrown as ParseException carrying the full text.
 */
package app.expression;

import app.expr.engine.core.ParseException;
import app.expr.Token;
import app.expression.handler.ParseStep;
import app.expression.handler.parser.CloseParenParser;
import app.expression.handler.parser.CommaParser;
import app.expression.handler.parser.FunctionNameParser;
import app.expression.handler.parser.NumberParser;
import app.expression.handler.parser.OpenParenParser;
import app.expression.handler.parser.OperatorParser;
import app.expression.handler.parser.StringLiteralParser;
import app.expression.handler.parser.TokenParser;
import app.expression.handler.parser.VariableParser;
import app.expression.handler.parser.WhitespaceParser;
import app.expression.parse.TreeBuilder;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExpressionParser {

    private static final ParseStep ROOT_HANDLER;

    static {
        TokenParser[] parsers = {
                new WhitespaceParser(),
                new OpenParenParser(),
                new CloseParenParser(),
                new StringLiteralParser(),
                new FunctionNameParser(),
                new CommaParser(),
                new NumberParser(),
                new VariableParser(),
                new OperatorParser()
        };
        // Returning start unchanged tells tokenize that no parser matched.
        ParseStep prevStep = new ParseStep() {
            @Override
            public int parseAt(String expression, int start, Deque<Token> swap) {
                return start;
            }
        };

        // Built backwards so that each link wraps the one after it; array order sets priority,
        // e.g. FunctionNameParser must precede VariableParser to claim name( as a call.
        for (int i = parsers.length -1; i >= 0; i--) {
            final TokenParser parser = parsers[i];
            final ParseStep next = prevStep;
            prevStep = new ParseStep() {
                @Override
                public int parseAt(String expression, int start, Deque<Token> swap) {
                    return parser.parse(expression, start, swap, next);
                }
            };
        }
        //simply trigger the first parser
        ROOT_HANDLER = prevStep;
    }


    private Deque<Token> stack = new LinkedList<>();
    private Token expression;
    private final ParseStep handler;
    private String text;

    private ExpressionParser(String text, ParseStep handler) {
        this.handler = handler;
        this.text = text;

        try {
            tokenize();
        } catch (Exception e) {
            throw new ParseException(text, e);//main goal display full text
        }
    }


    public static ExpressionParser parse(String text) {
        return new ExpressionParser(text, ROOT_HANDLER);
    }

    private void tokenize() {
        int i = 0;
        int len = text.length();

        //1. parse text, create Token linked list
        while (i < len) {
            int pos = handler.parseAt(text, i, stack);
            // No link advanced past i, meaning no parser accepts the character there.
            if (pos == i) {
                throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:" + text.substring(0, i));
            }
            i = pos;
        }


        //2. pop reorder

        List<Token> tokens = new ArrayList<>();
        Token t;
        // Parsers push onto the front, so polling yields the newest token first; inserting at
        // index 0 restores source order, e.g. 1 + 2 polls as 2, +, 1.
        while ((t = stack.pollFirst()) != null) {
            tokens.add(0, t); //reverse
        }

        // 3. create AST tree
        expression = TreeBuilder.parse(tokens, text, i);

        //4. make GC
        stack = null;
    }

    /**
     * Wraps one row under the key default_key in a new context map.
     */
    public <T> T evaluate(JSONObject row) {
        Map<String, JSONObject> context = new HashMap<>();
        context.put("default_key", row);
        return evaluateMap(context);
    }

    /**
     * The unchecked cast is erased, so a wrong T shows up as ClassCastException only where the
     * caller uses the result.
     */
    public <T> T evaluateMap(Map<String, JSONObject> context) {
        return (T) expression.evaluate(context);
    }


}
