/*
 * Hooks a custom action into the target's action store instead of reacting to input. perform looks
 * up a registration under the action name and registers this object as its result callback, or
 * stores an ActionFallback under that name when none exists; onCallback then reports to the
 * listener.
 */
package app.ui.action;

import app.sdk.core.ui.action.CustomEvents.ActionFallback;
import app.sdk.core.ui.action.CustomEvents.ActionRegistration;
import app.sdk.core.ui.action.CustomEvents.ActionStore;
import app.sdk.core.ui.action.CustomEvents.ResultCallback;

import android.content.Context;

/**
 * 自定义动作触发
 */
public class CustomAction extends BaseAction implements ResultCallback {

    private ActionRegistration registration;

    public CustomAction(Context context) {
        super(context);
    }

    @Override
    public boolean perform(Object... params) {
        ActionStore store = target.getActionStore();
        if (store != null) {
            registration = store.get(actionName);

            if (registration != null) {
                registration.register(this);
            } else {
                store.put(actionName, new ActionFallback());
            }
        }
        // Returns false even when a registration was found.
        return false;
    }


    @Override
    public void onCallback(String result) {
        listener.onAction( target, actionName, config.getData());
    }
}
