/*
 * Singleton supplier that reads the LongFlag value and narrows it to an int, so values outside the
 * int range keep only their low 32 bits.
 */
package unnamed;

import java.util.List;

public final class IntValueSupplier implements ValueSupplier2 {
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

    @Override
    public final Object get() {
        List list = ConfigList.items;
        ((LongFlag) (LongFlags) LongFlagsSupplier.supplier.get()).getClass();
        return (int) ((Long) LongFlag.flag.getValue()).longValue();
    }
}
