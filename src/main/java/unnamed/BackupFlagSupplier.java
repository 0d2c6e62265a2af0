/*
 * Returns one boolean flag as a boxed Boolean through the shared INSTANCE. The holder it fetches
 * first is only cast and null-checked, and is never read.
 */
package unnamed;

import java.util.List;

public final class BackupFlagSupplier implements ValueSupplier2 {



    public static final BackupFlagSupplier INSTANCE = new BackupFlagSupplier();



    @Override
    public final Object getFlagValue() {
        List entries = ConfigList.entries;
        ((FlagValues) (FlagSource) FlagHolder.INSTANCE.get()).getClass();
        return ((Boolean) FlagValues.booleanFlag.value()).booleanValue();

    }

}
