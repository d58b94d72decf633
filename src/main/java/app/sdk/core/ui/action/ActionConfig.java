/*
 * Turns an action descriptor into the caller's data object paired with an ActionConfigItem that
 * holds the name, the type and the parameters flattened to strings. ActionConfig instances come
 * only from parse, since its constructor is private.
 */
package app.sdk.core.ui.action;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * An action's descriptor, e.g. {"name": "swipe", "type": "gesture", "params": {"direction":
 * "left", "distance": "40"}}, with the data that the action hands its listener.
 */
public class ActionConfig {

    /**
     * The caller's data as passed to parse, kept by reference and not read from the descriptor.
     */
    private final JSONObject data;
    private final ActionConfigItem configItem;

    private ActionConfig(JSONObject data, ActionConfigItem configItem) {
        this.data = data;
        this.configItem = configItem;
    }

    /**
     * Null without a descriptor.
     */
    public static ActionConfig parse(JSONObject data, JSONObject descriptor) {
        // A null descriptor gives null rather than an empty config, so callers must check the
        // result.
        if (descriptor == null) return null;
        // When "params" is absent the map stays empty, never null.
        Map<String, String> params = new HashMap<>();
        JSONObject json = descriptor.optJSONObject("params");
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns every value into text, so a number 40 becomes "40" and a nested
                // object becomes its JSON text.
                params.put(key, json.optString(key));
            }
        }
        // A missing name or type becomes an empty string through optString.
        return new ActionConfig(data, new ActionConfigItem(descriptor.optString("name"), descriptor.optString("type"), params));
    }

    public JSONObject getData() {
        return data;
    }

    public ActionConfigItem getConfigItem() {
        return configItem;
    }

    public static class ActionConfigItem {
        private final String name;
        private final String type;
        /**
         * The map built in parse; getParams hands out this same map, so changes made through it
         * are seen by every holder.
         */
        private final Map<String, String> params;

        ActionConfigItem(String name, String type, Map<String, String> params) {
            this.name = name;
            this.type = type;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }
}
