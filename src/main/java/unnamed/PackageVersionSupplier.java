/*
 * A singleton supplier that returns a configuration flag's long value narrowed to int.
 */
package unnamed;

import java.util.List;

public final class PackageVersionSupplier implements ValueSupplier2
{
    public static final PackageVersionSupplier INSTANCE;
    
    @Override
    public final Object get() {
        final List flags = FlagRegistry.FLAGS;
        ((ConfigFlagsImpl) (ConfigFlags) ConfigFlagHolder.SUPPLIER.get()).getClass();
        // The cast to int keeps only the low 32 bits of the long.
        return (int) ((Long) ConfigFlagsImpl.FLAG.get()).longValue();
    }
    
    static {
        INSTANCE = new PackageVersionSupplier();
    }
}
