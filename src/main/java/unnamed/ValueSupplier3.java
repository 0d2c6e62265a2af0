/*
 * Singleton supplier of FeatureFlags: the delegate is a MemoizingSupplier over a FeatureFlagSource
 * wrapped by Hashing.wrapSupplier, and getValue casts whatever the delegate returns.
 */
package unnamed;

public final class ValueSupplier3 implements ValueSupplier {
    public static final ValueSupplier3 INSTANCE = new ValueSupplier3();
    public final ValueSupplier delegate = Hashing.wrapSupplier(new MemoizingSupplier(new FeatureFlagSource()));

    @Override
    public final Object getValue() {
        return (FeatureFlags) this.delegate.getValue();
    }
}
