package app.gesture.sdk.core.node;

import app.sdk.core.ui.action.CustomEvents.ActionStore;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One node of a layout tree: its id, view and data; the nodes of one tree share the root's
 * action store.
 */
public class ActionHost {

    private final String id;
    private final View view;
    private final JSONObject data;
    private final ActionHost parent;
    private final List<ActionHost> children = new ArrayList<>();
    private final ActionStore actionStore;

    public ActionHost(String id, View view, JSONObject data, ActionHost parent) {
        this.id = id;
        this.view = view;
        this.data = data;
        this.parent = parent;
        if (parent != null) {
            // Registering with the parent lets findById reach this node; children keep creation
            // order.
            parent.children.add(this);
        }
        // Only a root creates a store; every descendant shares the root's store.
        actionStore = parent == null ? new ActionStore() : parent.actionStore;
    }

    /**
     * Walks up from the node passed in, not from this one.
     */
    public ActionHost getRoot(ActionHost node) {
        while (node.parent != null) {
            node = node.parent;
        }
        return node;
    }

    /**
     * This node or the first node below it with the id, or null.
     */
    public ActionHost findById(String id) {
        if (id.equals(this.id)) {
            return this;
        }
        // Depth-first in creation order, so among duplicate ids the first one in that order wins.
        for (ActionHost child : children) {
            ActionHost found = child.findById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public View getView() {
        return view;
    }

    public JSONObject getData() {
        return data;
    }

    public ActionStore getActionStore() {
        return actionStore;
    }
}
