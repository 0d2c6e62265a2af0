package unnamed;

import android.os.IInterface;

/**
 * The interface of the remote backup and restore service, as RemoteServiceStub serves it over
 * Binder.
 */
public interface RemoteService extends IInterface {
}
