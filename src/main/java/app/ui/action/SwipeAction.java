/*
 * Recognises a swipe from a stream of MotionEvents and reports it to the listener once it is long
 * enough in the configured direction. perform rereads direction and distance from params on each
 * call and passes the first argument to handleTouch. handleTouch records the start point on down
 * and measures the movement in dp on up or cancel.
 */
package app.ui.action;

import app.gesture.sdk.core.node.ActionHost;
import app.sdk.core.ui.util.DensityUtil;
import app.sdk.core.ui.util.NumberParser;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

/**
 * 滑动手势事件的响应
 */
public class SwipeAction extends BaseAction {
    private float startX, startY;
    private int distance = 0;
    private String direction = "up";

    public SwipeAction(Context context) {
        super(context);
    }

    private boolean handleTouch(ActionHost target, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                startY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {

                float endX = event.getX();
                float endY = event.getY();

                // A distance of 0 fires on every up or cancel without measuring movement; with no
                // listener it falls through to the measurement.
                if (distance == 0) {
                    if (listener != null) {
                        listener.onAction(target, actionName, config.getData());
                        return true;
                    }
                }

                int dx = DensityUtil.pxToDp(context, endX - startX);
                int dy = DensityUtil.pxToDp(context, endY - startY);

                //判断滑动方向
                switch (direction) {
                    case "up":
                        dx = -dy; // 正数就是up
                        break;
                    case "down":
                        dx = dy;
                        break;
                    case "left":
                        dx = -dx;
                        break;
                    case "right":
                        dx = dx;
                        break;
                    case "all":
                    default:
                        dx = (int) (Math.abs(Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2))));
                        break;
                }

                if (dx < distance) {
                    // Too short, so the event is reported as not handled.
                    return false;
                }

                if (listener != null) {
                    startX = startY = 0;
                    listener.onAction(target, actionName, config.getData());
                    return true;
                }
            }

        }
        return true;
    }

    @Override
    public boolean perform(Object... params) {
        if (params == null || params.length <= 0) return false;

        if (this.params != null) {
            // A missing or empty direction becomes "all", not the field's default "up".
            direction = TextUtils.isEmpty(this.params.get("direction")) ? "all" : this.params.get("direction");
            distance = NumberParser.parseInt(this.params.get("distance"), 0);
        }

        MotionEvent event = (MotionEvent) params[0];
        return handleTouch(target, event);
    }

}
