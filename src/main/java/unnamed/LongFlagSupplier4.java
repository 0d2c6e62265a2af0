/*
 * Supplies LongFlag.longSetting's value as a Long, after casting ProtoRegistry.INSTANCE's value to
 * ProtoFlagValue and LongFlag, which throws if it has another type.
 */
package unnamed;

import java.util.List;

public final class LongFlagSupplier4
        implements ValueSupplier2 {
    public static final LongFlagSupplier4 INSTANCE = new LongFlagSupplier4();

    @Override
    public final Object getValue() {
        List protoFlags = ConfigList.flags;
        ((LongFlag) ((ProtoFlagValue) ProtoRegistry.INSTANCE.getValue())).getClass();
        Flag flag = LongFlag.longSetting;
        return (Long) flag.get();
    }
}
