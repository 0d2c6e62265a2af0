/*
 * Returns appInBackgroundFlag as a boxed Boolean from a stateless INSTANCE. The provider's get()
 * result is only cast and null-checked before the flag is read.
 */
package unnamed;

import java.util.List;

public final class ScanFlagSupplier implements ValueSupplier2 {

    public static final ScanFlagSupplier INSTANCE = new ScanFlagSupplier();

    @Override
    public final Object getFlagValue() {
        List entries = ConfigList.entries;
        ((MeasurementFlags2) (ProtoFlags2) CachedProvider.INSTANCE.get()).getClass();
        return ((Boolean) MeasurementFlags2.appInBackgroundFlag.value()).booleanValue();
    }
}
