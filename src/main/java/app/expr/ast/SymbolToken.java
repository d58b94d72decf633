/*
 * Punctuation token used only while parsing; evaluating one throws UnsupportedOperationException
 * naming its symbol, so a symbol left in a finished tree fails loudly.
 */
package app.expr.ast;

import app.expr.Token;
import app.expression.Syntax.SymbolType;
import app.expression.Syntax.ResultKind;

import java.util.Map;

import org.json.JSONObject;

/**
 * A "(" or "," of the text until CloseParenParser takes it; it has no value.
 */
public class SymbolToken implements Token {

    private final SymbolType kind;

    public SymbolToken(SymbolType kind) {
        this.kind = kind;
    }

    @Override
    public String toSource() {
        // Every kind other than COMMA prints as "(", which covers LEFT_PAREN.
        return (kind == SymbolType.COMMA) ? "," : "(";
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        throw new UnsupportedOperationException(toSource());
    }

    @Override
    public ResultKind getKind() {
        return kind;
    }
}
