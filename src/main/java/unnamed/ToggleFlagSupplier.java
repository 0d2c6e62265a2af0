/*
 * Returns ToggleFlagValues.enabledFlag as a boxed Boolean. The getClass call throws
 * NullPointerException early if the service holder yields null.
 */
package unnamed;

import java.util.List;

public final class ToggleFlagSupplier implements ValueSupplier2 {
    public static final ToggleFlagSupplier INSTANCE = new ToggleFlagSupplier();

    @Override
    public final Object isEnabled() {
        List payload = ConfigList.entries;
        ToggleFlagValues toggleFlagValues = (ToggleFlagValues)(ToggleFlagSource)ToggleServiceHolder.supplier.get();
        toggleFlagValues.getClass();
        return ((Boolean)ToggleFlagValues.enabledFlag.get()).booleanValue();
    }
}
