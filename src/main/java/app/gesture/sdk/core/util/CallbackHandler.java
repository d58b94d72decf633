/*
 * Handler bound to a given Looper that forwards each message to a plain callback, so callers
 * handle messages without subclassing Handler.
 */
package app.gesture.sdk.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that hands every message to its callback.
 */
public class CallbackHandler extends Handler {

    public interface HandlerCallback {
        void handleMessage(Message msg);
    }

    private final HandlerCallback callback;

    public CallbackHandler(Looper looper, HandlerCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the Looper's thread, not necessarily on the thread that sent the message.
        callback.handleMessage(msg);
    }
}
