/*
 * Maps integer call codes to handler objects, filled once by a static initializer with a single
 * entry under WIFI_ID. get looks a code up directly and returns null for any code that was never
 * put.
 */
package device.identifier;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry {
    public static final int WIFI_ID = 16777218;

    private static final Map<Integer, Handler> HANDLERS = new HashMap<Integer, Handler>();

    static {
        HANDLERS.put(WIFI_ID, new WifiIdReader());
    }

    private HandlerRegistry() {
    }

    static Handler get(int code) {
        return HANDLERS.get(code);
    }

    public abstract static class Handler {
        protected abstract Object invoke(int arg1, long j, String s, Object extra) throws Throwable;
    }
}
