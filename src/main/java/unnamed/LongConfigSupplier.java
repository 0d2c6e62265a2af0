/*
 * Supplies a long setting through ValueSupplier2 by reading a static measurement flag, after
 * checking the cached flags value.
 */
package unnamed;

import java.util.List;

public final class LongConfigSupplier implements ValueSupplier2 {
    public static final LongConfigSupplier INSTANCE = new LongConfigSupplier();

    @Override
    public final Object getValue() {
        List list = ConfigList.entries;
        ((MeasurementFlags) (MeasurementFlagSource) CachedFlagsSupplier.INSTANCE.getValue()).getClass();
        return ((Long) MeasurementFlags.attributionCacheTtl.get()).longValue();
    }
}
