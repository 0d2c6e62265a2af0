/*
 * Supplies a boolean flag by resolving the MeasurementFlagsRegistry value and reading
 * CachedProvider's static boolFlag.
 */
package unnamed;

import java.util.List;

public final class BoolFlagProviderB implements ValueSupplier2 {
    public static final BoolFlagProviderB INSTANCE = new BoolFlagProviderB();

    @Override
    public final Object getValue() {
        List configs = ConfigList.entries;
        ((CachedProvider) (MeasurementFlags2) MeasurementFlagsRegistry.INSTANCE.getValue()).getClass();
        // The unboxed boolean is re-boxed for the Object return. The cast above throws
        // ClassCastException if the registry holds another type.
        return ((Boolean) CachedProvider.boolFlag.get()).booleanValue();
    }
}
