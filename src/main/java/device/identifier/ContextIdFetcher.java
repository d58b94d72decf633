/*
 * Reads one secure system setting, keyed by a value from Dispatcher.call, and passes it straight
 * to the callback on the calling thread; the value may be null.
 */
package device.identifier;

import android.content.Context;
import android.provider.Settings;

public class ContextIdFetcher {
    private final Context context;

    public ContextIdFetcher(Context context) {
        this.context = context;
    }

    public void fetchId(DeviceIdentifier.IdCallback callback) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), (String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        if (callback != null) {
            callback.onIdResult(deviceId);
        }
    }
}
