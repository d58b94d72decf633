/*
 * A handler registered through HandlerRegistry that returns a Wi-Fi connection value as a string,
 * or a Dispatcher.call fallback string when no value is obtained. It takes the Context from
 * AppContextHolder and gets the system service named by a Dispatcher string. It then calls a
 * WifiInfo method whose name StringCodec decodes.
 */
package device.identifier;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

final class WifiIdReader extends HandlerRegistry.Handler {

    @Override
    protected Object invoke(int arg1, long j, String s, Object extra) throws Throwable {
        Context context = AppContextHolder.getInstance().getContext();
        String value = null;
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
            WifiInfo info = wm.getConnectionInfo();
            // Reads a hidden WifiInfo value through reflection
            Method declaredMethod = info.getClass().getDeclaredMethod(new String(StringCodec.decode((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}))));
            declaredMethod.setAccessible(true);
            // The method must return an Integer. A missing method, a failed cast or a null service
            // is caught and leads to the fallback below.
            int result = (Integer) declaredMethod.invoke(info);
            value = Integer.toString(result);
        } catch (Throwable ex) {
        }
        // Any failure leaves value null, so the fallback string is returned; a successful read is
        // trimmed, which does not change Integer.toString output.
        if (TextUtils.isEmpty(value)) {
            value = (String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{});
        } else {
            value = value.trim();
        }
       return value;
    }
}
