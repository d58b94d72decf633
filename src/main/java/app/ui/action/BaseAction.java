/*
 * Defines the shared state of a configurable UI action and builds concrete actions from JSON. The
 * factory parses data and descriptor into an ActionConfig. For type "custom" it builds a
 * CustomAction; otherwise it looks up a creator in ActionRegistry by the item's name. It then
 * injects target and config and calls loadConfig, which copies params, name and type out of the
 * config item. Subclasses implement perform and report to the listener, which callers must set
 * separately.
 */
package app.ui.action;

import app.sdk.core.ui.action.ActionConfig;
import app.sdk.core.ui.action.ActionCreator;
import app.sdk.core.ui.action.ActionListener;
import app.sdk.core.ui.action.ActionRegistry;
import app.gesture.sdk.core.node.ActionHost;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAction {
    protected ActionHost target;
    protected Context context;
    protected ActionListener listener;
    /**
     * Parameters from the config item stay null until loadConfig finds a config with an item, so
     * subclasses check for null before reading them.
     */
    protected Map<String, String> params;

    protected ActionConfig config;
    protected String actionType;
    protected ActionConfig.ActionConfigItem configItem;
    protected String actionName;

    public BaseAction(Context context) {
        this.context = context;
    }

    public void setTarget(ActionHost target) {
        this.target = target;
    }

    /**
     * 用户解析的配置文件
     */
    public void loadConfig() {
        if (config == null) return;
        ActionConfig.ActionConfigItem configActionItem = config.getConfigItem();
        configItem = configActionItem;
        if (configActionItem == null)
            return;

        params = configActionItem.getParams();
        actionName = configActionItem.getName();
        actionType = configActionItem.getType();
    }

    public String getActionName() {
        return actionName;
    }

    public void setConfig(ActionConfig config) {
        this.config = config;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public abstract boolean perform(Object... params);


    public static class ActionFactory {
        /**
         * Returns null when target or data is null, the config cannot be parsed, it has no item,
         * or no creator is registered under the item's name; the listener is never set here.
         */
        public static BaseAction create(Context context, ActionHost target, JSONObject data, JSONObject descriptor) {
            if (target == null) return null;
            if (data == null) return null;
            ActionConfig config = ActionConfig.parse(data, descriptor);
            if (config == null) return null;
            ActionConfig.ActionConfigItem configActionItem = config.getConfigItem();
            if (configActionItem == null) return null;
            if (TextUtils.equals(configActionItem.getType(), "custom")) {
                BaseAction action = new CustomAction(context);
                action.setTarget(target);
                action.setConfig(config);
                action.loadConfig();
                return action;
            }
            ActionCreator creator = ActionRegistry.getCreator(configActionItem.getName());
            if (creator == null) return null;
            BaseAction action = creator.create(context);
            action.setTarget(target);
            action.setConfig(config);
            // setConfig must come before loadConfig, which otherwise returns early and leaves
            // params, name and type null.
            action.loadConfig();
            return action;
        }
    }
}
