/*
 * Fires the listener after a delay, optionally repeating, using a Handler on the main looper whose
 * messages come back through handleMessage. perform reads loop and duration from params and posts
 * message 1001 delayed by duration ms.
 */
package app.ui.action;

import app.gesture.sdk.core.util.CallbackHandler;
import app.sdk.core.ui.util.NumberParser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 定时（可循环）触发的响应动作
 */
public class TimerAction extends BaseAction implements CallbackHandler.HandlerCallback {
    private Handler handler;
    private int duration = 0;//触发的时间
    private int loopCount;//循环的次数
    private int remaining = 0;

    public TimerAction(Context context) {
        super(context);
        handler = new CallbackHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean perform(Object... params) {

        if (this.params != null) {
            loopCount = NumberParser.parseInt(this.params.get("loop"), 0);
            if (loopCount <= 0) {
                // A loop of 0 or less counts as endless: -1 keeps going negative and always
                // reschedules.
                remaining = -1;//无限循环
            } else {
                remaining = loopCount;
            }
            duration = NumberParser.parseInt(this.params.get("duration"), 0);
        }

        handler.sendEmptyMessageDelayed(1001, duration);

        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            listener.onAction( target, actionName, config.getData());
            --remaining;
            // Worked case: loop 2 sets remaining to 2; the first fire leaves 1 and reschedules,
            // the second leaves 0 and stops. A duration of 0 fires once whatever loop says.
            if (remaining < 0 && duration != 0) {
                handler.sendEmptyMessageDelayed(1001, duration);//不限次循环
            } else if (remaining > 0 && duration != 0) {
                handler.sendEmptyMessageDelayed(1001, duration);//继续循环
            } else {
                handler.removeMessages(1001);
            }
        }
    }
}
