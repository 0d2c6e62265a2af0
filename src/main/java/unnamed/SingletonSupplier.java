/*
 * Process-wide supplier: INSTANCE wraps SsaidRemovalFlags in a MemoizingSupplier passed through
 * SupplierUtils.of, and getValue casts the delegate's result to ConfigFlags.
 */
package unnamed;

public final class SingletonSupplier implements ValueSupplier {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final ValueSupplier delegate;

    public SingletonSupplier() {
        SsaidRemovalFlags flags = new SsaidRemovalFlags();
        MemoizingSupplier memoized = new MemoizingSupplier(flags);
        this.delegate = SupplierUtils.of(memoized);
    }

    @Override
    public final Object getValue() {
        return (ConfigFlags) delegate.getValue();
    }
}
