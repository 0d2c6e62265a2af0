/*
 * Reports the sessionsCheckOnResetEnabled flag as a boxed Boolean. The getClass call throws
 * NullPointerException early when the holder supplies null.
 */
package unnamed;

import java.util.List;

public final class GateFlagSupplier implements ValueSupplier2 {
    public static final GateFlagSupplier INSTANCE = new GateFlagSupplier();

    @Override
    public final Object isEnabled() {
        List payload = ConfigList.entries;
        SessionFlags flags = (SessionFlags)(GateFlagSource)GateServiceHolder.supplier.get();
        flags.getClass();
        return ((Boolean)SessionFlags.sessionsCheckOnResetEnabled.get()).booleanValue();
    }
}
