/*
 * Returns the value of MeasurementFlags.flag as the singleton's supplied Object, fetching the
 * measurement flags holder from MeasurementFlagsSupplier before the read.
 */
package unnamed;

import java.util.List;

public final class BooleanFlagSupplier2 implements ValueSupplier2 {
   public static final BooleanFlagSupplier2 INSTANCE = new BooleanFlagSupplier2();

   @Override
   public final Object get() {
      List flags = ConfigList.FLAGS;
      FeatureHolder value = (FeatureHolder) MeasurementFlagsSupplier.INSTANCE.getValue();
      ((MeasurementFlags)value).getClass();
      // The flag read yields a Boolean that is unboxed here and boxed again as the returned
      // Object.
      return ((Boolean) MeasurementFlags.flag.read()).booleanValue();
   }
}
