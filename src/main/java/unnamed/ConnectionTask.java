/*
 * Holds the outcome of a service connection attempt and turns a non-zero error code or an unready
 * service into a failure report. In each failing case, handleResult sets the client state to 1
 * before calling onFailure or throwing. unregister drops the pending result and removes this task
 * from the client's callbackProxies.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionTask {

    public final ServiceClient client;
    public final ServiceClient clientManager;
    public Object result;
    public boolean resolved;
    public final int errorCode;
    public final Bundle extras;

    public ConnectionTask(ServiceClient clientManager, int errorCode, Bundle extras) {
        this.client = clientManager;
        this.clientManager = clientManager;
        this.result = Boolean.TRUE;
        this.resolved = false;
        this.errorCode = errorCode;
        this.extras = extras;
    }

    public abstract void onFailure(ConnectionResult result);
    public abstract boolean isReady();

    public final void clearResult() {
        synchronized (this) {
            this.result = null;
        }
    }

    public final void unregister() {
        this.clearResult();
        // Locks the shared callbackProxies collection itself, so the removal is serialized with
        // any other code that locks the same collection.
        synchronized (this.clientManager.callbackProxies) {
            this.clientManager.callbackProxies.remove(this);
        }
    }

    public final void handleResult(Object obj) {
        PendingIntent pendingIntent = null;
        Boolean resultObj = (Boolean) obj;

        // Status not SUCCESS — handle error
        if (this.errorCode != 0) {
            // Error code 10 is treated as fatal. The state is still set before the
            // IllegalStateException leaves handleResult.
            if (this.errorCode == 10) {
                this.client.setState(1, null);
                throw new IllegalStateException(
                        String.format("A fatal developer error has occurred. Class name: %s. Start service action: %s. Service Descriptor: %s. ",
                                this.getClass().getSimpleName(),
                                "com.google.android.gms.measurement.START",
                                "com.google.android.gms.measurement.internal.IMeasurementService"));
            } else {
                this.client.setState(1, null);
                if (this.extras != null) {
                    // If extras hold a PendingIntent under pendingIntent, it goes into the
                    // ConnectionResult passed to onFailure.
                    pendingIntent = this.extras.getParcelable("pendingIntent");
                }
                this.onFailure(new ConnectionResult(this.errorCode, pendingIntent));
            }
        } else if (!this.isReady()) {
            // Service is not ready
            this.client.setState(1, null);
            this.onFailure(new ConnectionResult(8, null));
        }
    }
}
