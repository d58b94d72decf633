/*
 * Binds to a service named by values from Dispatcher.call, reads an id over the binder through
 * RemoteIdService, passes it to the callback and then unbinds.
 */
package device.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class AppIdFetcher {
    private final Context context;

    public AppIdFetcher(Context context) {
        this.context = context;
    }

    public void fetchId(final DeviceIdentifier.IdCallback callback) {
        Intent intent = new Intent((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        intent.setPackage((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // Runs on the main thread once bound; if the remote call fails, the exception
                    // is swallowed and the callback never fires.
                    String deviceId = new RemoteIdService(service).getId();
                    if (callback != null) {
                        callback.onIdResult(deviceId);
                    }
                } catch (Exception e) {
                }
                // Unbinds in every case, so each binding serves one read only.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
