/*
 * Client proxy that hands its binder, the IStringProvider descriptor and 1 to
 * RemoteInterfaceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class StringProviderProxy extends RemoteInterfaceProxy implements StringProvider {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 1);
    }
}
