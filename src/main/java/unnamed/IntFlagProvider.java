/*
 * Supplies an int flag by resolving the ProtoRegistry value and reading LongFlag's static
 * longFlag.
 */
package unnamed;

import java.util.List;

public final class IntFlagProvider implements ValueSupplier2 {
    public static final IntFlagProvider INSTANCE = new IntFlagProvider();

    @Override
    public final Object getValue() {
        List configs = ConfigList.entries;
        ((LongFlag) (ProtoFlagValue) ProtoRegistry.INSTANCE.getValue()).getClass();
        // The cast to int keeps only the low 32 bits. For example, 2147483648 becomes -2147483648.
        return (int) ((Long) LongFlag.longFlag.get()).longValue();
    }
}
