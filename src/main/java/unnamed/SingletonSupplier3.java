/*
 * Exposes one shared instance whose get returns a ProviderValue. The supplier behind it is a
 * ProviderSource passed through MemoizingSupplier and SupplierUtils.wrap once, at class load.
 */
package unnamed;

public final class SingletonSupplier3 implements ValueSupplier {
    public static final SingletonSupplier3 INSTANCE;

    public final ValueSupplier supplier;

    static {
        INSTANCE = new SingletonSupplier3();
    }

    public SingletonSupplier3() {
        ProviderSource source = new ProviderSource();
        MemoizingSupplier memoized = new MemoizingSupplier(source);
        supplier = SupplierUtils.wrap(memoized);
    }

    @Override
    public final Object get() {
        return (ProviderValue) supplier.get();
    }
}
