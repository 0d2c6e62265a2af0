/*
 * Runs one of two lookups for a zzn request when called, chosen by kind. Kind 0 treats payload as
 * a MeasurementContext: it prepares the owner, then loads from its store using the request's f
 * field. Any other kind treats payload as a MeasurementRunner and returns the result of its
 * lookup. The payload type must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

public final class MeasurementCallable implements Callable {
    public final int kind;
    public final Object payload;
    public final zzn request;

    @Override
    public final Object call() {
        int i = this.kind;
        zzn zzn1 = this.request;
        Object object = this.payload;
        switch (i) {
            default:
                return ((MeasurementRunner)object).lookup(zzn1).result();
            case 0:
                break;
        }
        MeasurementContext measurementContext = (MeasurementContext)object;
        measurementContext.owner.prepare();
        return measurementContext.owner.getStore().load(zzn1.f);
    }

    public MeasurementCallable(Object paramObject, zzn paramzzn, int paramInt) {
        this.kind = paramInt;
        this.payload = paramObject;
        this.request = paramzzn;
    }
}
