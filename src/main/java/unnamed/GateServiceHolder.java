/*
 * Provides one GateFlagSource through a memoized supplier built from SessionFlags, shared through
 * the INSTANCE singleton.
 */
package unnamed;

public final class GateServiceHolder implements ValueSupplier {
    public static final GateServiceHolder INSTANCE = new GateServiceHolder();
    public final ValueSupplier supplier;

    public GateServiceHolder() {
        SessionFlags instance = new SessionFlags();
        MemoizingSupplier memoizing = new MemoizingSupplier(instance);
        supplier = Hashing.memoize(memoizing);
    }

    /**
     * Forces the supplier to produce its value: a null value throws NullPointerException, and a
     * value that is not a GateFlagSource throws ClassCastException.
     */
    public static void ensureInitialized() {
        ((GateFlagSource) INSTANCE.getValue()).getClass();
    }

    @Override
    public final Object getValue() {
        return (GateFlagSource) this.supplier.getValue();
    }
}
