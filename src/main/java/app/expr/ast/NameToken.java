package app.expr.ast;

import app.expr.Token;
import app.expression.Syntax.ResultKind;
import app.expression.Syntax.TokenType;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A name read from the row, as a path: "user.tags[0]" is key user, key tags, then index 0. A
 * missing step or JSON null gives null.
 */
public class NameToken implements Token {

    private final String name;

    public NameToken(String name) {
        this.name = name;
    }

    @Override
    public String toSource() {
        return name;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        Object value = map.get("default_key");
        // Splitting on "." and "[" leaves index parts ending in "]", e.g. "tags[0]" gives "tags"
        // and "0]".
        for (String part : name.split("[.\\[]")) {
            if (part.endsWith("]") && (value instanceof JSONArray)) {
                value = ((JSONArray) value).opt(Integer.parseInt(part.substring(0, part.length() - 1)));
            } else if (value instanceof JSONObject) {
                // An index part on a JSONObject is looked up as the key "0]".
                value = ((JSONObject) value).opt(part);
            } else {
                return null;
            }
        }
        // JSON null is reported as Java null, so operators treat it like a missing value.
        return (value == JSONObject.NULL) ? null : value;
    }

    @Override
    public ResultKind getKind() {
        return TokenType.VARIABLE;
    }
}
