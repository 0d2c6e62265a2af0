/*
 * Singleton that serves a value from a BooleanSetting, wrapped first by MemoizingSupplier and then
 * by SupplierUtils.wrap.
 */
package unnamed;

public final class SettingsHolder3 implements ValueSupplier {
    public static final SettingsHolder3 INSTANCE = new SettingsHolder3();
    public final ValueSupplier supplier;

    public SettingsHolder3() {
        BooleanSetting setting = new BooleanSetting();
        MemoizingSupplier memoizingSupplier = new MemoizingSupplier(setting);
        this.supplier = SupplierUtils.wrap(memoizingSupplier);
    }

    @Override
    public final Object getValue() {
        // The supplier's result is cast to SettingFlags before it is returned.
        return (SettingFlags) this.supplier.getValue();
    }
}
