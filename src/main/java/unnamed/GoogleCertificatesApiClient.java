/*
 * Binder proxy for the certificates API; passes the IBinder, the interface descriptor string and 0
 * to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class GoogleCertificatesApiClient extends BaseBinderProxy implements CertificatesApi {
    public GoogleCertificatesApiClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 0);
    }
}
