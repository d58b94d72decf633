package app.expr;

import app.expression.Syntax.ResultKind;

import java.util.Map;

import org.json.JSONObject;

/**
 * One token of the parsed text, and after TreeBuilder one node of the tree; the row is the context
 * map's "default_key" entry.
 */
public interface Token {

    String toSource();

    Object evaluate(Map<String, JSONObject> map);

    /**
     * Operators report their Op, which TreeBuilder reads for precedence.
     */
    ResultKind getKind();
}
