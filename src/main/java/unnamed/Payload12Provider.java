/*
 * Singleton ValueSupplier that builds a Source12 once, wraps it in a MemoizingSupplier passed
 * through Hashing.wrap, and casts each value it yields to Payload12.
 */
package unnamed;

public final class Payload12Provider implements ValueSupplier {
    public static final Payload12Provider INSTANCE = new Payload12Provider();
    public final ValueSupplier provider;

    public Payload12Provider() {
        Source12 source = new Source12();
        MemoizingSupplier supplier = new MemoizingSupplier(source);
        this.provider = Hashing.wrap(supplier);
    }

    @Override
    public final Object getValue() {
        // A value that is not a Payload12 fails here with a ClassCastException.
        return (Payload12) this.provider.getValue();
    }
}
