/*
 * Waits a configured delay, then either runs an animation on another node or notifies the
 * listener. start() resolves the "delay" field against the host's data and posts message 1001 to a
 * main-looper handler, and handleMessage reacts only to 1001. When "type" is "onAnimation", it
 * finds the node named by "nodeId" from the host's root and runs the "animatorSet" spec on that
 * node's view. Otherwise it calls the listener, if one was set by the time the delay ends.
 */
package app.gesture.trigger;

import app.gesture.sdk.core.interaction.AnimatorRunner;
import app.gesture.sdk.core.interaction.AnimatorSpec;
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
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 定时触发器
 */
public class DelayedTrigger implements HandlerCallback {

    private Context context;
    private TriggerListener listener;
    private TriggerConfig config;
    private ActionHost host;
    private Handler handler;
    private int delayMs;

    public DelayedTrigger(Context context, TriggerConfig config, ActionHost host) {
        // The handler is bound to the main looper, so the animation or listener call runs on the
        // UI thread whatever thread calls start().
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
        String delay = TemplateResolver.resolve(jsonObject.optString("delay"), host.getData());
        // If the resolved text is not an integer, parseInt throws, the error is only printed and
        // no message is posted, so this trigger never fires.
        try {
            delayMs = Integer.parseInt(delay);
            handler.sendEmptyMessageDelayed(1001, delayMs);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setListener(TriggerListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            JSONObject jsonObject = config.getConfig();
            if (TextUtils.equals(jsonObject.optString("type"), "onAnimation")) {
                String id = jsonObject.optString("nodeId");
                ActionHost actionHost = host.getRoot(host).findById(id);
                AnimatorSpec animatorSpec = AnimatorSpec.parse(jsonObject.optJSONObject("animatorSet"), actionHost);
                new AnimatorRunner(actionHost.getView(), animatorSpec).run();
            } else {
                if (listener != null) {
                    listener.onTrigger(config, host, host);
                }
            }
            // Drops any 1001 still queued, such as one from a second start() call, so only the
            // first expiry fires.
            handler.removeMessages(1001);
        }
    }
}
