/*
 * Answers a measurement service callback on whichever thread runs it, choosing the work by kind.
 * Kind 0 prepares the measurement host, builds a request and enqueues a ScanTask that carries the
 * callback. Any other kind sends the callback a boolean read from the shared session holder.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzn;

public final class ServiceCallbackTask implements Runnable
{
    public final int kind;
    public final AppMeasurementDynamiteService service;
    public final ResultListener callback;

    public ServiceCallbackTask(AppMeasurementDynamiteService service, ResultListener callback, int kind)
    {
        this.kind = kind;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        ResultListener callback = this.callback;
        AppMeasurementDynamiteService service = this.service;
        boolean enabled = false;
        switch (kind)
        {
        case 0:
            {
                MeasurementHost host = service.a.getMeasurementHost();
                host.ensureReady();
                host.ensureInitialized();
                zzn request = host.buildRequest(false);
                host.enqueue(new ScanTask(host, request, callback, 24));
                return;
            }
        // Every kind other than 0 lands here. The result is true only when enabledFlag is non-null
        // and true; a null flag reports false, the same as an explicit false.
        default:
            {
                MeasurementSender sender = service.a.measurementSender;
                SessionHolder.checkNotNull(sender);
                SessionHolder holder = service.a;
                sender.sendBooleanResult(callback, holder.enabledFlag != null && holder.enabledFlag.booleanValue() ? true : enabled);
                return;
            }
        }
    }
}
