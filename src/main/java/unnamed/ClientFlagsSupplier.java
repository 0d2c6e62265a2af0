/*
 * Singleton whose getValue casts the value of a SupplierUtils-wrapped MemoizingSupplier over
 * ClientFlagsImpl to ClientFlags.
 */
package unnamed;

public final class ClientFlagsSupplier implements ValueSupplier {
    public static final ClientFlagsSupplier INSTANCE = new ClientFlagsSupplier();
    public final ValueSupplier provider = SupplierUtils.wrap(new MemoizingSupplier(new ClientFlagsImpl()));

    @Override
    public final Object getValue() {
        return (ClientFlags) this.provider.getValue();
    }
}
