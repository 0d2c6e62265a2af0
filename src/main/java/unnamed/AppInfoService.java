/*
 * Binder interface with two remote calls: one returns a wrapped info object, the other an integer
 * version.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AppInfoService extends IInterface {
    WrappedObject getInfo() throws RemoteException;

    int getVersion() throws RemoteException;
}
