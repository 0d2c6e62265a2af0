/*
 * Supplies a long flag value: get fetches the ProtoFlagValue entry from ProtoRegistry, then reads
 * LongFlag.value and returns it boxed as a Long.
 */
package unnamed;

import java.util.List;

public final class LongFlagProvider
    implements ValueSupplier2
{

    public static final LongFlagProvider INSTANCE = new LongFlagProvider();

    public LongFlagProvider() { }

    @Override
    public final Object get()
    {
        List list = ConfigList.entries;
        ((LongFlag)((ProtoFlagValue)ProtoRegistry.registry.get())).getClass();
        return Long.valueOf(((Long) LongFlag.value.read()).longValue());
    }

}
