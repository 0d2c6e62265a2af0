/*
 * Process-wide singleton whose getValue forwards to a delegate built by Hashing.wrapSupplier
 * around a MemoizingSupplier of MeasurementFlags3, and casts the result to FlagSource.
 */
package unnamed;

public final class ConfigSupplier implements ValueSupplier {

    public static final ConfigSupplier INSTANCE;
    public final ValueSupplier delegate;

    static {
        INSTANCE = new ConfigSupplier();
    }

    public ConfigSupplier() {
        MeasurementFlags3 flags = new MeasurementFlags3();
        MemoizingSupplier supplier = new MemoizingSupplier(flags);
        this.delegate = Hashing.wrapSupplier(supplier);
    }

    @Override
    public final Object getValue() {
        return (FlagSource) this.delegate.getValue();
    }
}
