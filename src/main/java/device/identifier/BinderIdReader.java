/*
 * RemoteIdService over a given binder; readId just returns getId, which may throw RemoteException.
 */
package device.identifier;

import android.os.IBinder;
import android.os.RemoteException;

public class BinderIdReader extends RemoteIdService {
    public BinderIdReader(IBinder binder) {
        super(binder);
    }

    public String readId() throws RemoteException {
        return getId();
    }
}
