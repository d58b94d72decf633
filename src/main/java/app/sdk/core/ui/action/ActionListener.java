/*
 * Receives an action's name and data together with the host it targets.
 */
package app.sdk.core.ui.action;

import app.gesture.sdk.core.node.ActionHost;

import org.json.JSONObject;

public interface ActionListener {

    void onAction(ActionHost target, String actionName, JSONObject data);
}
