/*
 * Binder proxy for a remote object wrapper, created with that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BinderProxyBase implements WrappedObject {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 0);
    }

}
