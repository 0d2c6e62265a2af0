/*
 * Supplies a flag value: get fetches the BooleanFlagValue entry from FlagRegistry, then reads
 * BooleanFlag.value and returns it boxed as a Boolean.
 */
package unnamed;

import java.util.List;

public final class BooleanFlagProvider
    implements ValueSupplier2
{

    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

    public BooleanFlagProvider() { }

    @Override
    public final Object get()
    {
        List list = ConfigList.entries;
        ((BooleanFlag)((BooleanFlagValue)FlagRegistry.registry.get())).getClass();
        return Boolean.valueOf(((Boolean) BooleanFlag.value.read()).booleanValue());
    }

}
