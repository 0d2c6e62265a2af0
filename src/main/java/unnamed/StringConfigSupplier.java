/*
 * Supplies the string flag value. It first resolves the proto flag provider from its registry and
 * casts it to the type that also holds the long flag.
 */
package unnamed;

import java.util.List;

public final class StringConfigSupplier implements ValueSupplier2 {
   public static final StringConfigSupplier INSTANCE = new StringConfigSupplier();

   @Override
   public final Object get() {
      List configs = ConfigList.ALL;
      ((LongFlag)((ProtoFlagValue)ProtoRegistry.INSTANCE.get())).getClass();
      return (String)LongFlag.stringFlag.getValue();
   }
}
