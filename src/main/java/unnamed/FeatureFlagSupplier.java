/*
 * Shared singleton supplier that returns the lifecycle tracking flag from the measurement flags as
 * a boxed Boolean.
 */
package unnamed;

import java.util.List;

public final class FeatureFlagSupplier implements ValueSupplier2 {
    public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

    @Override
    public final Object getValue() {
        List list = ConfigList.entries;
        ((MeasurementFlags2) (MeasurementFlags) MeasurementFlagsHolder.supplier.getValue()).getClass();
        // The flag is unboxed and then reboxed, so a null flag value throws instead of passing
        // through.
        return ((Boolean) MeasurementFlags2.lifecycleTrackingFlag.get()).booleanValue();
    }
}
