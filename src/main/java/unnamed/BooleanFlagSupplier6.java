/*
 * Supplies the experiment reporting flag as a boxed Boolean. It first resolves the flags provider
 * from its registry and casts it to the flags type.
 */
package unnamed;

import java.util.List;

public final class BooleanFlagSupplier6 implements ValueSupplier2 {
   public static final BooleanFlagSupplier6 INSTANCE = new BooleanFlagSupplier6();

   @Override
   public final Object get() {
      List configs = ConfigList.ALL;
      ((ExperimentFlags)((ExperimentFlagsProvider)ExperimentFlagsRegistry.INSTANCE.get())).getClass();
      return ((Boolean)ExperimentFlags.experimentReportingEnabled.getValue()).booleanValue();
   }
}
