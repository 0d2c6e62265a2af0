/*
 * Returns a boolean flag as a boxed object, first calling BooleanFlagRegistry's getValue and
 * discarding whatever it returns.
 */
package unnamed;

import java.util.List;

public final class BooleanFlagSupplier3 implements ValueSupplier2 {
  public static final BooleanFlagSupplier3 INSTANCE = new BooleanFlagSupplier3();

  @Override
  public final Object getValue() {
      Object data;
      List ca = ConfigList.ENTRIES;
      BooleanFlagRegistry.INSTANCE.getValue();
      data = ((Boolean) BooleanFlagValues.BOOLEAN_VALUE.get()).booleanValue();
      return data;
  }
}
