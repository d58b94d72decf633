/*
 * Binds to a service by an action and package from Dispatcher.call, takes the delivered IBinder
 * from a queue, and reads the identifier with BinderIdReader before reporting it. The connection
 * callback puts the binder into binderQueue. bindAndFetch polls the queue for up to three seconds,
 * then unbinds in a finally block. On API 28, and on API 33 or later, it returns at once without
 * calling back.
 */
package device.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ServiceIdFetcher {
    private final Context context;
    /**
     * Each onServiceConnected adds one binder, and each fetch removes at most one; the capacity of
     * 1024 bounds the queue.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1024);

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put blocks only if the queue is full; an interruption is swallowed and the
                // binder is dropped.
                binderQueue.put(service);
            } catch (Exception e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public ServiceIdFetcher(Context ctx) {
        this.context = ctx;
    }

    public void bindAndFetch(DeviceIdentifier.IdCallback callback) {
        // Skipped on API 28 and on API 33 and later; the callback is not called in either case.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        // Package lookup result is not used; a missing package is ignored
        try {
            this.context.getPackageManager().getPackageInfo((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}), 0);
        } catch (Exception e) {

        }

        Intent i = new Intent((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        i.setPackage((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));

        // If binding fails, nothing is unbound or reported.
        if (context.bindService(i, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // Waits until the service connection delivers its binder, at most three seconds
                IBinder binder = binderQueue.poll(3, TimeUnit.SECONDS);
                // After a timeout, binder is null and is passed to BinderIdReader as is. Whether
                // the callback runs then depends on what readId returns or throws.
                BinderIdReader reader = new BinderIdReader(binder);
                String deviceId = reader.readId();
                if (callback != null) {
                    callback.onIdResult(deviceId);
                }
            } catch (Exception e) {
            } finally {
                context.unbindService(connection);
            }
        }
    }
}
