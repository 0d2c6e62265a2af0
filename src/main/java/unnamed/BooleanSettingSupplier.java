/*
 * Supplies the setting flag as a boxed Boolean. It first resolves the setting flags provider from
 * its registry and casts it to the flags type.
 */
package unnamed;

import java.util.List;

public final class BooleanSettingSupplier implements ValueSupplier2 {
   public static final BooleanSettingSupplier INSTANCE = new BooleanSettingSupplier();

   @Override
   public final Object get() {
      List configs = ConfigList.ALL;
      ((SettingFlags)((SettingFlagsProvider)SettingFlagsRegistry.INSTANCE.get())).getClass();
      return ((Boolean)SettingFlags.settingEnabled.getValue()).booleanValue();
   }
}
