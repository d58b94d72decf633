package app.gesture.sdk.core.template;

import app.expression.ExpressionParser;

import org.json.JSONObject;

public final class TemplateResolver {

    /**
     * A value written as "${expression}" is evaluated against data, e.g. "${delay * 2}" with
     * {"delay": 500} gives "1000"; any other value comes back as it is.
     */
    public static String resolve(String value, JSONObject data) {
        // Null and non-template values, such as "300" or "${x", come back unchanged.
        if (value == null || !value.startsWith("${") || !value.endsWith("}")) {
            return value;
        }
        Object result = ExpressionParser.parse(value.substring(2, value.length() - 1)).evaluate(data);
        // A null result becomes the text "null".
        return String.valueOf(result);
    }
}
