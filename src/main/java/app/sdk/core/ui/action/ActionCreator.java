/*
 * Factory that builds a new action for a given context; ActionRegistry stores these.
 */
package app.sdk.core.ui.action;

import app.ui.action.BaseAction;

import android.content.Context;

public interface ActionCreator {

    BaseAction create(Context context);
}
