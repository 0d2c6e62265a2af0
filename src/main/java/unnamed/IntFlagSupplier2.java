/*
 * Supplies the Long held by LongFlag.firstIntSetting narrowed to int, so values beyond int range
 * wrap; for example, 4294967297 becomes 1.
 */
package unnamed;

import java.util.List;

public final class IntFlagSupplier2
        implements ValueSupplier2 {
    public static final IntFlagSupplier2 INSTANCE = new IntFlagSupplier2();

    @Override
    public final Object getValue() {
        List protoFlags = ConfigList.flags;
        ((LongFlag) ((ProtoFlagValue) ProtoRegistry.INSTANCE.getValue())).getClass();
        Flag flag = LongFlag.firstIntSetting;
        long value = ((Long) flag.get()).longValue();
        return (int) value;
    }
}
