/*
 * Returns FlagConfig.flag's value as a boolean after reading ConfigList.flags and calling
 * FlagRegistry.supplier, whose result is discarded.
 */
package unnamed;

import java.util.List;

public final class FlagSupplierImpl implements ValueSupplier2 {
    public static final FlagSupplierImpl INSTANCE = new FlagSupplierImpl();


    @Override
    public final Object getValue() {
        List flags = ConfigList.flags;
        FlagRegistry.supplier.getValue();
        return ((Boolean) FlagConfig.flag.get()).booleanValue();
    }
}
