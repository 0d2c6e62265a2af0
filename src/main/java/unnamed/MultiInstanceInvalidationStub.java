/*
 * Binder serving the androidx.room.IMultiInstanceInvalidationService interface for a
 * MultiInstanceInvalidationService, unpacking incoming transactions into register, unregister and
 * broadcast calls. Registration gives each callback a new int id, recorded with a name in
 * service.g. broadcastInvalidation sends a table list to every other callback registered under the
 * sender's name. Reads and writes of service.g and service.h happen while holding the lock on
 * service.h.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;

public final class MultiInstanceInvalidationStub extends Binder
        implements IInterface {
    public final MultiInstanceInvalidationService service;

    public MultiInstanceInvalidationStub(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        super();
        service = multiInstanceInvalidationService;
        // Attaching itself under the descriptor lets queryLocalInterface in the same process
        // return this object rather than a proxy.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    public final void broadcastInvalidation(int id, String tables[]) {
        String name;
        synchronized (service.h) {
            name = (String) service.g.get(id);
            // An id with no recorded name, such as one already unregistered, sends nothing.
            if (name == null) {
                return;
            }
            int targetCount = service.h.beginBroadcast();
            for (int i = 0; i < targetCount; i++) {
                try {
                    int targetId = ((Integer) service.h.getBroadcastCookie(i)).intValue();
                    String targetName = (String) service.g.get(targetId);
                    // Skips the sender itself and any callback registered under a different name.
                    if (id == targetId || !name.equals(targetName)) {
                        continue;
                    }
                    // A RemoteException from one callback is ignored, so the remaining callbacks
                    // still receive the tables.
                    try {
                        ((RemoteStringArrayListener) service.h.getBroadcastItem(i)).deliverResults(tables);
                    } catch (RemoteException ignored) {}
                } catch (Throwable e) {
                    // finishBroadcast has to follow beginBroadcast on every path, so it runs here
                    // before the throwable is rethrown.
                    service.h.finishBroadcast();
                    throw e;
                }
            }
            service.h.finishBroadcast();
            return;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        RemoteStringArrayListener l;
        l = null;
        // Code 1 registers a callback and replies with its id, 2 unregisters by callback and id,
        // and 3 broadcasts tables. 1598968902 is answered with the descriptor string, and any
        // other code goes to Binder's default handling.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    } else {
                        reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                        return true;
                    }
                } else {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                }
            } else {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder b = data.readStrongBinder();
                if (b != null) {
                    // A callback from the same process is used directly and a remote one is
                    // wrapped in RemoteStringArrayListenerProxy; a null binder leaves l null.
                    IInterface i = b.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (i != null && (i instanceof RemoteStringArrayListener))
                        l = (RemoteStringArrayListener) i;
                    else
                        l = new RemoteStringArrayListenerProxy(b);
                }
                int clientId = data.readInt();
                synchronized (service.h) {
                    service.h.unregister(l);
                    service.g.remove(Integer.valueOf(clientId));
                }
                reply.writeNoException();
                return true;
            }
        } else {
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            IBinder b1 = data.readStrongBinder();
            if (b1 != null) {
                IInterface i1 = b1.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                if (i1 != null && (i1 instanceof RemoteStringArrayListener)) {
                    l = (RemoteStringArrayListener) i1;
                } else {
                    l = new RemoteStringArrayListenerProxy(b1);
                }
            }
            String s = data.readString();
            int clientId = registerCallback(l, s);
            reply.writeNoException();
            reply.writeInt(clientId);
            return true;
        }
    }

    /**
     * Returns 0 for a null name or when service.h.register returns false. service.f is raised
     * first and lowered again on failure, for example from 4 to 5 and back to 4, so a failed
     * registration uses up no id.
     */
    public final int registerCallback(RemoteStringArrayListener callback, String name) {
        if (name == null) {
            return 0;
        }
        synchronized (service.h) {
            MultiInstanceInvalidationService multiInstanceInvalidationService = service;
            multiInstanceInvalidationService.f = multiInstanceInvalidationService.f + 1;
            int clientId = service.f;
            if (service.h.register(callback, Integer.valueOf(clientId))) {
                service.g.put(clientId, name);
                return clientId;
            } else {
                MultiInstanceInvalidationService multiInstanceInvalidationService1 = service;
                multiInstanceInvalidationService1.f = multiInstanceInvalidationService1.f - 1;
                return 0;
            }
        }
    }
}
