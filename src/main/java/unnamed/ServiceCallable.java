/*
 * Callable that runs one of two property queries against the measurement store, chosen by mode, on
 * whichever thread executes it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {

    public final int mode;
    public final MeasurementContext service;
    public final zzn request;
    public final String packageName;
    public final String key;

    public ServiceCallable(MeasurementContext measurementService, zzn request, String packageName, String key, int mode) {
        this.mode = mode;
        this.service = measurementService;
        this.request = request;
        this.packageName = packageName;
        this.key = key;
    }

    @Override
    public final Object call() {
        // Mode 0 selects queryProperties, and every other value, including negatives, selects
        // queryConditionalProperties.
        switch (mode) {
            default:
                // Both branches ensure initialization before fetching the store.
                service.measurementService.ensureInitialized();
                // request.f is passed as the first query argument, ahead of packageName and key.
                return service.measurementService.getStore().queryConditionalProperties(request.f, packageName, key);
            case 0:
                service.measurementService.ensureInitialized();
                return service.measurementService.getStore().queryProperties(request.f, packageName, key);
        }
    }
}
