/*
 * Singleton supplier that returns the current LongFlag value cast down to an int.
 */
package unnamed;

import java.util.List;

public final class FlagProvider implements ValueSupplier2 {
    public static final FlagProvider INSTANCE =  new FlagProvider();
    
    @Override
    public final Object getValue() {
        List list = ConfigList.LIST;
        ((LongFlag) (ProtoFlagValue) ProtoRegistry.REGISTRY.getValue()).getClass();
        // The int cast keeps only the low 32 bits, so values outside int range wrap.
        return (int) ((Long) LongFlag.VALUE.get()).longValue();
    }
}
