/*
 * Receives a fired trigger's config together with its source and target hosts.
 */
package app.gesture.sdk.core.interaction;

import app.gesture.sdk.core.node.ActionHost;

public interface TriggerListener {

    void onTrigger(TriggerConfig config, ActionHost source, ActionHost target);
}
