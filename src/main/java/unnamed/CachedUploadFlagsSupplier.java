/*
 * Exposes a shared instance whose getValue pulls from an UploadFlags wrapped in a
 * MemoizingSupplier and then SupplierUtils.wrap, and casts the result to UploadFeatureHolder.
 */
package unnamed;

public final class CachedUploadFlagsSupplier implements ValueSupplier {
    public static final CachedUploadFlagsSupplier INSTANCE = new CachedUploadFlagsSupplier();
    public final ValueSupplier delegate;

    public CachedUploadFlagsSupplier() {
        UploadFlags uploadFlags = new UploadFlags();
        MemoizingSupplier memoizingSupplier = new MemoizingSupplier(uploadFlags);
        this.delegate = SupplierUtils.wrap(memoizingSupplier);
    }

    @Override
    public final Object getValue() {
        // A value of any other type fails here with ClassCastException.
        return (UploadFeatureHolder) this.delegate.getValue();
    }
}
