/*
 * Returns the current Boolean of DeeplinkFlags.flag after fetching the holder's supplier object; a
 * null or mistyped object throws before the flag is read.
 */
package unnamed;

import java.util.List;

/**
 * Provides values for Flags.
 */
public final class FlagProvider4 implements FlagSource2
{

    public static final FlagProvider4 INSTANCE = new FlagProvider4();


    @Override
    public final Object get() {
        List providers = ConfigList.values;
        ((DeeplinkFlags) (DeeplinkFlagsSource) DeeplinkFlagsHolder.supplier.get()).getClass();
        return ((Boolean) DeeplinkFlags.flag.getValue()).booleanValue();
    }
}
