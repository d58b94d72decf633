/*
 * Asks a remote service for an identifier string over Binder. getId writes an interface token into
 * a request parcel and sends the first call transaction. It then rethrows any exception the
 * service wrote into the reply, reads one string back, and recycles both parcels in finally even
 * when a step throws.
 */
package device.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteIdService {
    private final IBinder binder;

    public RemoteIdService(IBinder binder) {
        this.binder = binder;
    }

    public String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
