/*
 * Binder callback interface delivering a string array; calls may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStringArrayListener extends IInterface
{
    void deliverResults(String[] results) throws RemoteException;
}
