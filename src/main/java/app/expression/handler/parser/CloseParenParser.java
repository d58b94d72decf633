/*
 * Closes a group at ')': pops tokens back to the nearest call or '(' marker, builds them into
 * subtrees and pushes the result in place of the group, so nested groups collapse innermost first.
 */
package app.expression.handler.parser;

import app.expr.Token;
import app.expr.ast.FunctionCall;
import app.expression.handler.ParseStep;
import app.expression.parse.TreeBuilder;
import app.expression.Syntax.SymbolType;
import app.expression.Syntax.TokenType;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * example: )
 */
public class CloseParenParser extends TokenParser {
    @Override
    public int parse(String expression, int start, Deque<Token> swap, ParseStep next) {
        char ch = charAt(start, expression);
        if (')' != ch) {
            return next.parseAt(expression, start, swap);
        }

        LinkedList<Token> exps = new LinkedList<>();
        Token t;
        // Popping reverses the deque order, so addFirst rebuilds the tokens in source order.
        while ((t = swap.pollFirst()) != null) {
            if ((t.getKind() == TokenType.METHOD)
                    || (t.getKind() == SymbolType.LEFT_PAREN)) {
                break;
            }
            exps.addFirst(t);
        }

        // The deque ran out without a marker, so the ')' has no matching opener.
        if (t == null) {
            throw new IllegalArgumentException(expression.substring(0, start));
        }

        if (t.getKind() == TokenType.METHOD) {
            FunctionCall fn = (FunctionCall) t;
            List<Token> args = new LinkedList<>();
            LinkedList<Token> batch =  new LinkedList<>();

            // Commas split the arguments, e.g. f(1,2) pops 2, COMMA, 1, giving exps [1, COMMA, 2]
            // and args [tree(1), tree(2)]; f() yields an empty argument array.
            for (Token token:exps) {
                if (token.getKind() == SymbolType.COMMA) {
                    args.add(TreeBuilder.parse(batch, expression, start));
                    batch.clear();
                } else {
                    batch.addLast(token);
                }
            }

            if (!batch.isEmpty()) {
                args.add(TreeBuilder.parse(batch, expression, start));
            }

            fn.setArgs(args.toArray(new Token[0]));
            swap.push(fn);

        } else {
            swap.push(TreeBuilder.parse(exps, expression, start));
        }
        return (1 + start);
    }
}
