/*
 * Popup base that inflates a layout as full-width, content-height content and is focusable, so it
 * receives key input such as back.
 */
package com.viterbi.common.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup that hands the chosen item back through its OnClickListener.
 */
public class PopupWindowBase extends PopupWindow {

    public interface OnClickListener {
        void onClick(Object o);
    }

    public PopupWindowBase(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Looks inside the popup's own content view, not in any activity.
     */
    protected <V extends View> V findViewById(int id) {
        return getContentView().findViewById(id);
    }
}
