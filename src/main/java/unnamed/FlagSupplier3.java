/*
 * Singleton supplier returning the current boolean of FlagConfig.flag, boxed.
 */
package unnamed;

import java.util.List;

public final class FlagSupplier3 implements ValueSupplier2 {
    public static final FlagSupplier3 INSTANCE = new FlagSupplier3();

    @Override
    public final Object get() {
        List suppliers = ConfigList.values;
        ((FlagConfig) FlagRegistry.supplier.get()).getClass();
        return ((Boolean) FlagConfig.flag.getValue()).booleanValue();
    }
}
