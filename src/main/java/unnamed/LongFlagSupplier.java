/*
 * Supplies a long setting narrowed to int and boxed as an Integer.
 */
package unnamed;

import java.util.List;

public final class LongFlagSupplier implements ValueSupplier2 {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagDefinitions.flags;
        ((LongFlag) ProtoRegistry.supplier.get()).getClass();
        // The cast keeps only the low 32 bits; for example, 4294967297L becomes 1. A value that is
        // not a Long throws ClassCastException.
        return (int) ((Long) LongFlag.valueFlag.getValue()).longValue();
    }
}
