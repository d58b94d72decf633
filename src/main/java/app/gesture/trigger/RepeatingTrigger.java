/*
 * Notifies the listener after an interval, once or again and again, from a main-looper handler.
 * start() reads "interval", resolves it against the host's data, reads "repeat" and posts message
 * 1001. Each time 1001 arrives, handleMessage calls the listener and, while repeat is true, posts
 * the next message with the same interval. cancel() clears repeat and any pending message, which
 * ends the cycle.
 */
package app.gesture.trigger;

import app.gesture.sdk.core.interaction.TriggerConfig;
import app.gesture.sdk.core.interaction.TriggerListener;
import app.gesture.sdk.core.util.CallbackHandler;
import app.gesture.sdk.core.util.CallbackHandler.HandlerCallback;
import app.gesture.sdk.core.node.ActionHost;
import app.gesture.sdk.core.template.TemplateResolver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;

/**
 * 周期性触发器
 */
public class RepeatingTrigger implements HandlerCallback {

    private Context context;
    private TriggerListener listener;
    private TriggerConfig config;
    private ActionHost host;
    private Handler handler;
    private int intervalMs;
    private boolean repeat;

    public RepeatingTrigger(Context context, TriggerConfig config, ActionHost host) {
        handler = new CallbackHandler(Looper.getMainLooper(), this);
        this.context = context;
        this.config = config;
        this.host = host;
    }

    public void start() {
        if (config == null) {
            return;
        }
        JSONObject jsonObject = config.getConfig();
        // The 8000 ms default applies only when the key is absent. If the resolved text does not
        // parse as an int, nothing is scheduled and repeat keeps its earlier value.
        String intervalStr = jsonObject.optString("interval", "8000");
        intervalStr = TemplateResolver.resolve(intervalStr, host.getData());
        try {
            intervalMs = Integer.parseInt(intervalStr);
            repeat = jsonObject.optBoolean("repeat");
            handler.sendEmptyMessageDelayed(1001, intervalMs);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the repeating; start() schedules it again.
     */
    public void cancel() {
        // If cancel() is called from the listener inside handleMessage, the cleared flag stops the
        // reschedule that follows the callback.
        repeat = false;
        handler.removeMessages(1001);
    }

    public void setListener(TriggerListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            if (listener != null) {
                listener.onTrigger(config, host, host);
            }
            if (repeat) {
                // The next tick is posted after the listener returns, so ticks are spaced by the
                // interval plus the listener's run time.
                handler.sendEmptyMessageDelayed(1001, intervalMs);
            } else {
                handler.removeMessages(1001);
            }
        }
    }
}
