/*
 * Singleton whose isEnabled returns MeasurementFlags6.globalParamsInPayload as a boxed Boolean,
 * after calling MeasurementFlags5.INSTANCE.isEnabled.
 */
package unnamed;

import java.util.List;

public final class ServiceFlagProvider implements ValueSupplier2 {

    public static final ServiceFlagProvider INSTANCE = new ServiceFlagProvider();

    @Override
    public final Object isEnabled() {
        List flags = FlagDefinitions.ALL;
        MeasurementFlags5.INSTANCE.isEnabled();
        // A null or non-Boolean flag value throws at this cast or unboxing.
        return ((Boolean) MeasurementFlags6.globalParamsInPayload.getValue()).booleanValue();
    }
}
