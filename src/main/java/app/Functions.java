package app;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Functions that expressions call by name; the library's caller registers them.
 */
public final class Functions {

    public interface Function {
        Object call(JSONObject row, Object[] args);
    }

    private static final Map<String, Function> FUNCTIONS = new HashMap<>();

    public static void register(String name, Function function) {
        // A second registration under the same name replaces the first.
        FUNCTIONS.put(name, function);
    }

    public static Function find(String name) {
        // Null for a name that was never registered.
        return FUNCTIONS.get(name);
    }
}
