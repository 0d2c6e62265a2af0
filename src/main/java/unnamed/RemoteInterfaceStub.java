/*
 * Binder base class that registers itself as its own local interface under the given descriptor.
 * It sends incoming calls to handleTransaction, which subclasses override and which by default
 * handles nothing. Codes in the user range must carry the matching interface token, while higher
 * codes go to Binder's own handling first.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public RemoteInterfaceStub(String descriptor) {
        // After this, queryLocalInterface with the same descriptor returns this object to
        // in-process callers.
        attachInterface(this, descriptor);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // codes above the last user call code are left to Binder's own handling
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException when the parcel's interface token differs from this stub's
            // descriptor, before any subclass code reads the parcel.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A high code that Binder did not handle still reaches handleTransaction.
        if (!handled) {
            handled = handleTransaction(code, data, reply);
        }
        return handled;
    }
}
