/*
 * Singleton supplier whose zza() fetches the object from g32.g.zza(), then reads
 * MeasurementFlags3.b.c() as a Boolean and returns it boxed again as an Object.
 */
package unnamed;

import java.util.List;

public final class FlagFeatureA implements ValueSupplier2
{
    public static final FlagFeatureA INSTANCE;
    
    @Override
    public final Object zza() {
        final List list = ConfigList.a;
        ((MeasurementFlags3) (f32) g32.g.zza()).getClass();
        return ((Boolean) MeasurementFlags3.b.c()).booleanValue();
    }
    
    static {
        INSTANCE = new FlagFeatureA();
    }
}
