/*
 * Returns the current Boolean of FirebaseFlags.disableInstanceIdFlag after fetching the holder's
 * supplier object; a null or mistyped object throws before the flag is read.
 */
package unnamed;

import java.util.List;

/**
 * Provides values for Flags.
 */
public final class FlagProviderAlt implements FlagSource2
{

    public static final FlagProviderAlt INSTANCE = new FlagProviderAlt();


    @Override
    public final Object get() {
        List providers = ConfigList.values;
        ((FirebaseFlags) (FirebaseFlagsSource) FirebaseFlagsHolder.supplier.get()).getClass();
        return ((Boolean) FirebaseFlags.disableInstanceIdFlag.getValue()).booleanValue();
    }
}
