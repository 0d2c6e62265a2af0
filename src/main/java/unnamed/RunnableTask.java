/*
 * A Runnable with two modes. Mode 0 runs shared-element callbacks and then, if a view is given,
 * writes that view's on-screen bounds into a Rect; the constructor sets mode 1. Mode 1 asks the
 * measurement service for user properties and stores the result in an AtomicReference. That
 * reference also serves as the lock and is notified when the work ends, so a thread waiting on it
 * wakes once a result is set.
 */
package unnamed;

import android.graphics.Rect;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.measurement.internal.zzn;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class RunnableTask implements Runnable {
    public final int mode;
    public final Object host;
    public final Object reference;
    public final Object value;
    public final Object name;
    public final Object params;
    public final Object origin;
    public final boolean enabled;

    /**
     * The fields are typed as Object because mode 0 casts host, reference, name and value to other
     * types.
     */
    public RunnableTask(MeasurementHost measurementHost, AtomicReference atomicReference, String name, String origin, String value, boolean enabled, zzn params) {
        this.mode = 1;
        this.host = measurementHost;
        this.reference = atomicReference;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.enabled = enabled;
        this.params = params;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FragmentTransitions.callSharedElementCallbacks((androidx.fragment.app.b) this.reference, (androidx.fragment.app.b) this.name, this.enabled);
                View view = (View) this.value;
                if (view != null) {
                    TransitionHelper.getViewBoundsOnScreen(view, (Rect) this.host);
                }
                return;
            }
            default: {
                AtomicReference reference = (AtomicReference) this.reference;
                // Holding the reference's lock lets the notify in finally run legally, as
                // Object.notify requires.
                synchronized (reference) {
                    try {
                        MeasurementHost measurementHost = (MeasurementHost) this.host;
                        MeasurementServiceBinder service = measurementHost.service;
                        // With no service connection, the result is an empty list, so a waiter
                        // gets a list rather than an unset value.
                        if (service == null) {
                            measurementHost.logger().error.log("(legacy) Failed to get user properties; not connected to service", AnalyticsClient.wrapAppId((String) this.name), (String) this.origin, (String) this.value);
                            reference.set(Collections.emptyList());
                            return;
                        }
                        // An empty name selects the query by origin, value, flag and params;
                        // otherwise name is passed first, with no params.
                        if (TextUtils.isEmpty((String) this.name)) {
                            reference.set(service.getUserProperties((String) this.origin, (String) this.value, this.enabled, (zzn) this.params));
                        } else {
                            reference.set(service.getUserPropertiesByOrigin((String) this.name, (String) this.origin, (String) this.value, this.enabled));
                        }
                        // Reached only after a successful query.
                        measurementHost.markServiceUsed();
                    } catch (RemoteException e) {
                        ((MeasurementHost) this.host).logger().error.log("(legacy) Failed to get user properties; remote exception", AnalyticsClient.wrapAppId((String) this.name), (String) this.origin, e);
                        reference.set(Collections.emptyList());
                    } finally {
                        // Runs on every path, including the early return and exceptions other than
                        // RemoteException, so a waiter is not left blocked.
                        reference.notify();
                    }
                }
                return;
            }
        }
    }
}
