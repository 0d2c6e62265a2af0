/*
 * A client-side Callable: call readies the owning context's runner, checks that its base delegate
 * is initialized, resets that delegate, and then always throws IllegalStateException, so it never
 * returns a value.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzao;

import java.util.concurrent.Callable;

public final class ClientCallTask implements Callable {
    public final MeasurementContext owner;

    public ClientCallTask(MeasurementContext measurementContext, zzao event, String text) {
        this.owner = measurementContext;
    }

    @Override
    public final Object call() {
        MeasurementContext measurementContext = this.owner;
        measurementContext.runner.ensureReady();
        MeasurementRunner measurementRunner = measurementContext.runner;
        MeasurementRunner.checkInitialized(measurementRunner.baseDelegate);
        BaseDelegate baseDelegate = measurementRunner.baseDelegate;
        baseDelegate.reset();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
