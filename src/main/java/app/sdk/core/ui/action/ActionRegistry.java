/*
 * Fixed lookup from action name to creator, filled with four entries once when the class loads.
 */
package app.sdk.core.ui.action;

import app.ui.action.CustomAction;
import app.ui.action.SwipeAction;
import app.ui.action.TapAction;
import app.ui.action.TimerAction;

import java.util.HashMap;
import java.util.Map;

/**
 * The creators of the actions, by action name.
 */
public final class ActionRegistry {

    /**
     * Only the static block fills this map; no public method adds or removes names.
     */
    private static final Map<String, ActionCreator> CREATORS = new HashMap<>();

    static {
        CREATORS.put("tap", TapAction::new);
        CREATORS.put("swipe", SwipeAction::new);
        CREATORS.put("timer", TimerAction::new);
        CREATORS.put("custom", CustomAction::new);
    }

    /**
     * Names match exactly and case-sensitively, so an unknown name such as "Tap" gives null.
     */
    public static ActionCreator getCreator(String name) {
        return CREATORS.get(name);
    }
}
