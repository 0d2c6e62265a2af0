/*
 * Binder interface with two calls: reportEvent passes a named event with a Bundle and a timestamp,
 * and getVersion returns an int.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMessageService extends IInterface {

    void reportEvent(String name, String event, Bundle data, long timestamp);

    int getVersion() throws RemoteException;
}
