package app.gesture.sdk.core.interaction;

import org.json.JSONObject;

/**
 * A trigger's JSON config, e.g. {"type": "onAnimation", "delay": "${delay}", "nodeId": "logo",
 * "animatorSet": {...}} or {"interval": "500", "repeat": true}.
 */
public class TriggerConfig {

    private final JSONObject config;

    public TriggerConfig(JSONObject config) {
        this.config = config;
    }

    public JSONObject getConfig() {
        // The same JSON object is returned, so changes to it show through here.
        return config;
    }
}
