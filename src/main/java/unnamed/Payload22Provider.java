/*
 * Singleton ValueSupplier that wraps a DelayedInstallReferrerFlags in a MemoizingSupplier passed
 * through Hashing.wrap, and casts each value it yields to ReferrerFlagSource.
 */
package unnamed;

public final class Payload22Provider implements ValueSupplier {
    public static final Payload22Provider INSTANCE = new Payload22Provider();
    public final ValueSupplier provider;

    public Payload22Provider() {
        DelayedInstallReferrerFlags source = new DelayedInstallReferrerFlags();
        MemoizingSupplier supplier = new MemoizingSupplier(source);
        this.provider = Hashing.wrap(supplier);
    }

    @Override
    public final Object getValue() {
        // A value of any other type fails here with a ClassCastException.
        return (ReferrerFlagSource) this.provider.getValue();
    }
}
