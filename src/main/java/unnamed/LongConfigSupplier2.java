/*
 * Supplies the long flag as a boxed Long. It first resolves the proto flag provider from its
 * registry and casts it to the flag type.
 */
package unnamed;

import java.util.List;

public final class LongConfigSupplier2 implements ValueSupplier2 {
   public static final LongConfigSupplier2 INSTANCE = new LongConfigSupplier2();

   @Override
   public final Object get() {
      List configs = ConfigList.ALL;
      ((LongFlag)((ProtoFlagValue)ProtoRegistry.INSTANCE.get())).getClass();
      return ((Long)LongFlag.longFlag.getValue()).longValue();
   }
}
