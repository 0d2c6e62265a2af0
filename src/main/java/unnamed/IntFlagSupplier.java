/*
 * Returns a long flag narrowed to a boxed int after calling ProtoRegistry's getValue; values
 * beyond int range keep only their low 32 bits.
 */
package unnamed;

import java.util.List;

public final class IntFlagSupplier implements ValueSupplier2 {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object getValue() {
        Object by;

        List ca = ConfigList.ENTRIES;
        ProtoRegistry.INSTANCE.getValue();
        by = (int) ((Long) LongFlag.FLAG.get()).longValue();
        return by;
    }
}
