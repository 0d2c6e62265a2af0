/*
 * Singleton supplier whose zza() fetches ThreadSafeSupplier.INSTANCE, then returns b62.a.c() as a
 * Boolean, unboxed and boxed again for the Object return.
 */
package unnamed;

import java.util.List;

public final class FlagFeatureB implements ValueSupplier2
{
    public static final FlagFeatureB INSTANCE;
    
    @Override
    public final Object zza() {
        final List list = ConfigList.a;
        ((b62) (c62) ThreadSafeSupplier.INSTANCE.get()).getClass();
        return ((Boolean) b62.a.c()).booleanValue();
    }

    static {
        INSTANCE = new FlagFeatureB();
    }
}
