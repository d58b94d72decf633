package app.sdk.core.ui.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Custom actions by name: the host's code keeps a registration under an action's name in the
 * store and hands it the result, which goes on to every callback registered with it.
 */
public final class CustomEvents {

    public interface ResultCallback {
        void onCallback(String result);
    }

    public static class ActionStore extends HashMap<String, ActionRegistration> {
    }

    /**
     * Callbacks run in the order registered; a callback registered twice runs twice.
     */
    public static class ActionRegistration {
        private final List<ResultCallback> callbacks = new ArrayList<>();

        public void register(ResultCallback callback) {
            callbacks.add(callback);
        }

        /**
         * A callback that throws stops the ones after it from hearing the result.
         */
        public void onResult(String result) {
            for (ResultCallback callback : callbacks) {
                callback.onCallback(result);
            }
        }
    }

    /**
     * Stored by a custom action under a name that has no registration yet.
     */
    public static class ActionFallback extends ActionRegistration {
    }
}
