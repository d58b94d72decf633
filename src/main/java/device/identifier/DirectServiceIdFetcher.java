/*
 * Binds to a service whose package and class names come from Dispatcher.call, waits for the
 * connection, reads an identifier through RemoteIdService and reports it. The ServiceConnection
 * stores the wrapper and releases the latch that bindAndFetch waits on. Android delivers
 * connection callbacks on the main thread, so on that thread the wait would only time out. For
 * that reason it is called from the background thread in DeviceIdentifier.
 */
package device.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DirectServiceIdFetcher {
    private final Context context;

    /**
     * Written by the connection callback and read after the latch is released; it stays null if
     * the connection does not arrive within the wait.
     */
    RemoteIdService remoteService;
    // Binding is asynchronous: the fetch waits for the connection, at most three seconds
    private final CountDownLatch connected = new CountDownLatch(1);

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = new RemoteIdService(service);
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public DirectServiceIdFetcher(Context context) {
        this.context = context;
    }

    public void bindAndFetch(DeviceIdentifier.IdCallback callback) {
        Intent intent = new Intent();
        intent.setClassName(
                (String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}),
                (String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})
        );
        // The callback runs only if the connection arrived in time. Any exception is swallowed, so
        // unbindService runs whenever binding succeeded. The latch counts down only once, so a
        // reused instance no longer waits.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                connected.await(3, TimeUnit.SECONDS);
                RemoteIdService service = remoteService;
                if (service != null) {
                    String deviceId = service.getId();
                    if(callback != null){
                        callback.onIdResult(deviceId);
                    }
                }
            } catch (Throwable e) {
            }
            context.unbindService(connection);
        }
    }
}
