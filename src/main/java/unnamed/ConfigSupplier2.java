/*
 * Shared singleton whose value comes from a ConfigSource passed through MemoizingSupplier and then
 * ProviderFactory.wrapSupplier.
 */
package unnamed;

public final class ConfigSupplier2 implements ValueSupplier {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();
    public final ValueSupplier supplier = ProviderFactory.wrapSupplier(new MemoizingSupplier(new ConfigSource()));

    @Override // unnamed.ValueSupplier
    public final Object getValue() {
        // A result that isn't a ConfigValue throws ClassCastException here.
        return (ConfigValue) this.supplier.getValue();
    }
}
