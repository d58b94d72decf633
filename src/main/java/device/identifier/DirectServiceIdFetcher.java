package device.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DirectServiceIdFetcher {
    private final Context context;

    RemoteIdService remoteService;

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = new RemoteIdService(service);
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
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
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
