/*
 * Supplies a boolean setting through ValueSupplier2 by reading a static flag, after checking the
 * settings holder's current value.
 */
package unnamed;

import java.util.List;

public final class BooleanConfigSupplier implements ValueSupplier2 {
    public static final BooleanConfigSupplier INSTANCE = new BooleanConfigSupplier();

    @Override
    public final Object getValue() {
        List list = ConfigList.entries;
        ((BooleanSetting) (BooleanSettingSource) SettingsHolder3.INSTANCE.getValue()).getClass();
        return ((Boolean) BooleanSetting.flag.get()).booleanValue();
    }
}
