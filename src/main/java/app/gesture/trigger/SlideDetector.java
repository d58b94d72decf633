/*
 * Decides, when a touch ends, whether the gesture was a tap or a slide, and fires the matching
 * config through the listener passed with each event. ACTION_DOWN records the start point.
 * ACTION_UP or ACTION_CANCEL compares the end point with it: first as a tap when taps are enabled,
 * then against the threshold and direction read from "slideThreshold" and "slideDirection". Every
 * release that gets past the first cancel check sets the start point back to Float.MIN_VALUE,
 * which marks that no press is recorded.
 */
package app.gesture.trigger;

import app.gesture.sdk.core.interaction.TriggerConfig;
import app.gesture.sdk.core.interaction.TriggerListener;
import app.sdk.core.ui.util.DensityUtil;
import app.gesture.sdk.core.node.ActionHost;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

public class SlideDetector {

    private Context context;
    private TriggerConfig config;
    private TriggerConfig tapConfig;
    private float downX = Float.MIN_VALUE;
    private float downY = Float.MIN_VALUE;
    private int threshold = 0;
    private String direction;
    private boolean tapEnabled;

    public SlideDetector(Context context, TriggerConfig config, TriggerConfig tapConfig, boolean tapEnabled) {
        this.context = context;
        this.config = config;
        this.tapConfig = tapConfig;
        this.tapEnabled = tapEnabled;
        loadConfig();
    }

    public SlideDetector(Context context, TriggerConfig config, boolean tapEnabled) {
        this.context = context;
        this.config = config;
        // With one config, a tap fires the slide's config
        this.tapConfig = config;
        this.tapEnabled = tapEnabled;
        loadConfig();
    }

    private void loadConfig() {
        if (config == null) {
            return;
        }
        // A missing threshold reads as 0, which makes every release that is not a tap fire the
        // slide config through the threshold == 0 branch below.
        threshold = config.getConfig().optInt("slideThreshold");
        direction = config.getConfig().optString("slideDirection");
    }

    public boolean onTouchEvent(TriggerListener triggerListener, ActionHost actionHost, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 取消时若未记录按下位置则不处理
                if (event.getAction() == MotionEvent.ACTION_CANCEL
                        && (downX == Float.MIN_VALUE || downY == Float.MIN_VALUE)) {
                    return false;
                }
                float curX = event.getX();
                float curY = event.getY();

                // A tap is a release within 10 raw pixels of the press on both axes. For example,
                // down at (100,100) and up at (108,95) gives differences of 8 and 5, so it is a
                // tap. With no listener, the gesture falls through to the slide checks.
                if (tapEnabled && Math.abs(curX - downX) <= 10 && Math.abs(curY - downY) <= 10) {
                    if (triggerListener != null) {
                        reset();
                        triggerListener.onTrigger(tapConfig, actionHost, actionHost);
                        return true;
                    }
                }

                // With threshold 0, the direction is never checked.
                if (threshold == 0 && triggerListener != null) {
                    reset();
                    triggerListener.onTrigger(config, actionHost, actionHost);
                    return true;
                }
                // The distances are converted to dp so the threshold does not depend on screen
                // density. Screen y grows downward, so an upward slide has a negative moveY, which
                // is negated for "up".
                int moveX = DensityUtil.pxToDp(context, curX - downX);
                int moveY = DensityUtil.pxToDp(context, curY - downY);
                int move;
                if (TextUtils.equals(direction, "up")) {
                    move = -moveY;
                } else if (TextUtils.equals(direction, "down")) {
                    move = moveY;
                } else if (TextUtils.equals(direction, "left")) {
                    move = -moveX;
                } else if (TextUtils.equals(direction, "right")) {
                    move = moveX;
                } else {
                    // Any other direction, including none, uses the straight-line distance: moveX
                    // 30 and moveY 40 give 50.
                    move = (int) Math.abs(Math.sqrt(Math.pow(moveX, 2) + Math.pow(moveY, 2)));
                }
                // A slide the wrong way gives a negative move, so it is rejected like a short one
                // and returns false.
                if (move < threshold) {
                    reset();
                    return false;
                } else {
                    if (triggerListener != null) {
                        reset();
                        triggerListener.onTrigger(config, actionHost, actionHost);
                        return true;
                    }
                }
                reset();
                break;
        }
        // DOWN returns true so the rest of the gesture keeps arriving. MOVE and other actions are
        // ignored.
        return true;
    }

    public void reset() {
        downX = Float.MIN_VALUE;
        downY = Float.MIN_VALUE;
    }
}
