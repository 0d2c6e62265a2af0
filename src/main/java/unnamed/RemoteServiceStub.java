/*
 * Abstract Binder base implementing RemoteService, exposing DEFAULT_CODE as 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements RemoteService, IInterface {
    public static final int DEFAULT_CODE = 0;
}
