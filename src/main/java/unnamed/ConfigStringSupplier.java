/*
 * Supplies the string held by LongFlag.FLAG. get() first fetches ProtoRegistry's supplied value
 * and casts it to LongFlag, which throws if it is another type.
 */
package unnamed;

import java.util.List;

public final class ConfigStringSupplier implements ValueSupplier2 {
    public static final ConfigStringSupplier INSTANCE = new ConfigStringSupplier();

    @Override
    public final Object get() {
        List list = ConfigList.ENTRIES;
        ((LongFlag) (ProtoFlagValue) ProtoRegistry.SUPPLIER.get()).getClass();
        return (String) LongFlag.FLAG.read();
    }
}
