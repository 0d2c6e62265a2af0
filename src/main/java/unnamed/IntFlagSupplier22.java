/*
 * Supplies LongFlag.secondIntSetting's Long narrowed to int, keeping only its low 32 bits, so
 * 4294967297 comes back as 1.
 */
package unnamed;

import java.util.List;

public final class IntFlagSupplier22
        implements ValueSupplier2 {
    public static final IntFlagSupplier22 INSTANCE = new IntFlagSupplier22();

    @Override
    public final Object getValue() {
        List protoFlags = ConfigList.flags;
        ((LongFlag) ((ProtoFlagValue) ProtoRegistry.INSTANCE.getValue())).getClass();
        Flag flag = LongFlag.secondIntSetting;
        long value = ((Long) flag.get()).longValue();
        return (int) value;
    }
}
