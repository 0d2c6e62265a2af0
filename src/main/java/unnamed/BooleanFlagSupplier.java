/*
 * Supplies a boolean setting as a boxed Boolean. It first fetches the registry's FlagConfig
 * through FlagRegistry.supplier, then reads the static FlagConfig.enabledFlag.
 */
package unnamed;

import java.util.List;

public final class BooleanFlagSupplier implements ValueSupplier2 {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagDefinitions.flags;
        ((FlagConfig) FlagRegistry.supplier.get()).getClass();
        // The getClass call above throws NullPointerException if the supplier yields null. This
        // cast throws if the flag value is not a Boolean. The primitive is boxed again because get
        // returns Object.
        return ((Boolean) FlagConfig.enabledFlag.getValue()).booleanValue();
    }
}
