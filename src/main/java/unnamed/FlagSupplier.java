package unnamed;

import java.util.List;

/**
 * Singleton supplier that returns the current boolean of FlagHolder.engagementTimeMainThread,
 * boxed as an Object.
 */
public final class FlagSupplier implements ValueSupplier2 {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object get() {
        List entries = ConfigList.entries;
        // The wrapper is fetched and cast so a supplier of the wrong type fails here with
        // ClassCastException before the flag is read.
        FlagWrapper wrapper = (FlagWrapper) FlagProvider2.instance.getValue();
        ((FlagHolder) wrapper).getClass();
        return ((Boolean) FlagHolder.engagementTimeMainThread.get()).booleanValue();
    }
}
