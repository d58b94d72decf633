/*
 * Detects a tap from MotionEvents using raw screen coordinates. A down records the start, and any
 * move of 15 px or more on either axis marks the gesture as moved. An up reports to the listener
 * only when the gesture never moved and still ends within 15 px of the start.
 */
package app.ui.action;

import app.gesture.sdk.core.node.ActionHost;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 点击事件的响应
 */
public class TapAction extends BaseAction {
    private float downRawX, downRawY;
    private boolean moved;

    public TapAction(Context context) {
        super(context);
    }

    public boolean handleTap(ActionHost target, MotionEvent event) {

        switch (event.getAction()) {
            // Cancel only clears the moved flag; it never fires.
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP: {
                // A moved gesture ends as not handled and clears its state so the next down starts
                // fresh.
                if (moved) {
                    moved = false;
                    downRawX = downRawY = 0;
                    return false;
                }
                float x = event.getRawX();
                float y = event.getRawY();
                if (Math.abs(x - downRawX) < 15 && Math.abs(y - downRawY) < 15) {
                    if (listener != null) {
                        listener.onAction( target, actionName, config.getData());
                        downRawX = downRawY = 0;
                        return true;
                    }
                } else {
                    moved = false;
                }
                break;
            }

            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getRawX();
                float y = event.getRawY();
                if (Math.abs(x - downRawX) >= 15 ||
                        Math.abs(y - downRawY) >= 15) {
                    moved = true;
                }
            }
            break;
        }
        // Every other path, including a tap with no listener, reports the event as handled.
        return true;
    }

    @Override
    public boolean perform(Object... params) {
        if (params == null || params.length <= 0) return false;
        MotionEvent event = (MotionEvent) params[0];
        return handleTap(target, event);
    }

}
