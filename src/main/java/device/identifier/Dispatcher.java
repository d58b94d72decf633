package device.identifier;

public final class Dispatcher {
    // The hidden-string code: no decoder stands behind it, so its payloads stay hidden
    static final int HIDDEN_STRING = 16777217;

    private Dispatcher() {
    }

    /**
     * Every other code goes to HandlerRegistry. An unregistered code fails on the null handler,
     * and that failure, like any handler failure, is rethrown wrapped in a RuntimeException.
     */
    public static Object call(int code, int arg1, long j, String s, Object extra) {
        if (code == HIDDEN_STRING) {
            return "";
        }
        try {
            return HandlerRegistry.get(code).invoke(arg1, j, s, extra);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
