/*
 * Supplies the current boolean value of a feature flag, boxed as an Object, through one shared
 * instance.
 */
package unnamed;

import java.util.List;

public final class FlagSupplier2 implements ValueSupplier2 {
    public static final FlagSupplier2 instance = new FlagSupplier2();

    @Override
    public final Object get() {
        List configs = ConfigList.entries;
        Flags flags = (Flags) FlagManager.instance.getFlags();
        // A null flag value throws here, since the Boolean is unboxed before being returned.
        return ((Boolean) FlagsImpl.featureFlag.getValue()).booleanValue();
    }
}
