/*
 * Returns one boolean flag, boxed, from a stateless shared INSTANCE. The registry lookup is cast
 * and null-checked first, so a wrong type or null throws before the flag is read.
 */
package unnamed;

import java.util.List;

public final class ReportFlagSupplier implements ValueSupplier2 {



    public static final ReportFlagSupplier INSTANCE = new ReportFlagSupplier();



    @Override
    public final Object getFlagValue() {
        List entries = ConfigList.entries;
        ((FlagConfig) (ValueWrapper2) FlagRegistry.INSTANCE.get()).getClass();
        return ((Boolean) FlagConfig.booleanFlag.value()).booleanValue();

    }

}
