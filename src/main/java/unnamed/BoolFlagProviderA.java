/*
 * Supplies a boolean flag by resolving the BoolFlagRegistry value and reading BoolFlagsImpl's
 * static boolFlag.
 */
package unnamed;

import java.util.List;

public final class BoolFlagProviderA implements ValueSupplier2 {
    public static final BoolFlagProviderA INSTANCE = new BoolFlagProviderA();

    @Override
    public final Object getValue() {
        List configs = ConfigList.entries;
        ((BoolFlagsImpl) (BoolFlags) BoolFlagRegistry.INSTANCE.getValue()).getClass();
        // A registry value of another type throws ClassCastException in the cast above. The
        // unboxed boolean is then re-boxed to match the Object return type.
        return ((Boolean) BoolFlagsImpl.boolFlag.get()).booleanValue();
    }
}
