/*
 * Returns a long flag as a boxed object, first calling FlagRegistry's getValue and discarding
 * whatever it returns.
 */
package unnamed;

import java.util.List;

public final class LongFlagSupplier3 implements ValueSupplier2 {
    public static final LongFlagSupplier3 INSTANCE = new LongFlagSupplier3();

    @Override
    public final Object getValue() {
        Object data;
        List ca = ConfigList.ENTRIES;
        FlagRegistry.INSTANCE.getValue();
        data = ((Long) FlagValues.LONG_VALUE.get()).longValue();
        return data;
    }
}
