/*
 * Reads one global system setting, whose key comes from Dispatcher.call, and returns its value, or
 * null when the setting is unset.
 */
package device.identifier;

import android.content.Context;
import android.provider.Settings;

public class BrandIdFetcher {
    private final Context context;

    public BrandIdFetcher(Context context) {
        this.context = context;
    }

    public String getId() {
        return Settings.Global.getString(context.getContentResolver(), (String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
    }
}
