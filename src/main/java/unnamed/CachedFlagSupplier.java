/*
 * Singleton supplier that reads FlagRegistry.flags, calls CachedFlagSets.supplier.get(), then
 * returns CachedFlagSetImpl.flag's Boolean, unboxed and reboxed as an Object.
 */
package unnamed;

import java.util.List;

public final class CachedFlagSupplier implements ValueSupplier2 {
  public static final CachedFlagSupplier INSTANCE = new CachedFlagSupplier();

  @Override
  public final Object get() {
    List flags = FlagRegistry.flags;
    CachedFlagSets.supplier.get();
    return ((Boolean) CachedFlagSetImpl.flag.read()).booleanValue();
  }
}
