/*
 * Fires its config as a tap when a touch ends within 15 pixels of its start on both axes and no
 * MOVE event strayed that far. The moved flag carries state from MOVE to UP. It is cleared on UP
 * or CANCEL, ready for the next gesture.
 */
package app.gesture.trigger;

import app.gesture.sdk.core.interaction.TriggerConfig;
import app.gesture.sdk.core.interaction.TriggerListener;
import app.gesture.sdk.core.node.ActionHost;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 处理独立的点击事件
 */
public class TapDetector {

    private Context context;
    private TriggerConfig config;
    private float downX;
    private float downY;
    private boolean moved;

    public TapDetector(Context context, TriggerConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean onTouchEvent(TriggerListener triggerListener, ActionHost actionHost, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                // Once set, moved stays true until UP or CANCEL, so moving out and back still
                // cancels the tap: down at x 100, a move to 120, then up at 100 gives no trigger.
                if (Math.abs(curX - downX) >= 15 || Math.abs(curY - downY) >= 15) {
                    moved = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (moved) {
                    moved = false;
                    return false;
                }
                float upX = event.getX();
                float upY = event.getY();
                // The release point is checked too, in case the last movement arrived only with
                // UP. This path returns true, unlike the moved path above.
                if (Math.abs(upX - downX) >= 15 || Math.abs(upY - downY) >= 15) {
                    moved = false;
                    break;
                }
                if (triggerListener != null) {
                    triggerListener.onTrigger(config, actionHost, actionHost);
                    return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
        }
        return true;
    }
}
