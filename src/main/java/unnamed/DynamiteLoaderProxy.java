/*
 * Wraps a remote binder, passing a fixed loader interface descriptor and 0 to the base
 * constructor.
 */
package unnamed;

import android.os.IBinder;

public final class DynamiteLoaderProxy extends BinderProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 0);
    }
}
