/*
 * Singleton supplier that reads FlagRegistry.flags, calls BooleanFlagSets.supplier.get(), then
 * returns BooleanFlagSetImpl.flag's Boolean, unboxed and reboxed as an Object.
 */
package unnamed;

import java.util.List;

public final class BooleanFlagSupplier5 implements ValueSupplier2 {
  public static final BooleanFlagSupplier5 INSTANCE = new BooleanFlagSupplier5();

  @Override
  public final Object get() {
    List flags = FlagRegistry.flags;
    BooleanFlagSets.supplier.get();
    return ((Boolean) BooleanFlagSetImpl.flag.read()).booleanValue();
  }
}
