/*
 * Singleton whose getValue casts the value of a SupplierUtils-wrapped MemoizingSupplier over
 * ServiceFlagsImpl to ServiceFlags.
 */
package unnamed;

public final class ServiceFlagsSupplier implements ValueSupplier {
    public static final ServiceFlagsSupplier INSTANCE = new ServiceFlagsSupplier();
    public final ValueSupplier provider = SupplierUtils.wrap(new MemoizingSupplier(new ServiceFlagsImpl()));

    @Override
    public final Object getValue() {
        return (ServiceFlags) this.provider.getValue();
    }
}
