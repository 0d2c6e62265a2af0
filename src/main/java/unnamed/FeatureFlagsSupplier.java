/*
 * Singleton supplying FeatureFlags from a SupplierUtils-wrapped MemoizingSupplier over
 * FeatureFlagsImpl.
 */
package unnamed;

public final class FeatureFlagsSupplier implements ValueSupplier {
    public static final FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();
    public final ValueSupplier provider = SupplierUtils.wrap(new MemoizingSupplier(new FeatureFlagsImpl()));

    /**
     * Requests the singleton's value once and discards it.
     */
    public static void warmUp() {
        INSTANCE.getValue();
    }

    @Override
    public final Object getValue() {
        return (FeatureFlags) this.provider.getValue();
    }
}
