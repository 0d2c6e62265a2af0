/*
 * Reads a long flag from FlagsImpl, after touching FlagRegistry and FlagsProvider, and returns it
 * cast to int.
 */
package unnamed;

import java.util.List;

public final class ConfigFlagSupplier implements ValueSupplier {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        FlagsProvider.INSTANCE.get();
        return (int) ((Long) FlagsImpl.longFlag.getValue()).longValue();
    }
}
