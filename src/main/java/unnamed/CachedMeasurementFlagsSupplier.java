/*
 * Exposes a shared instance whose getValue pulls from a MeasurementFlags wrapped in a
 * MemoizingSupplier and then SupplierUtils.wrap, and casts the result to FeatureHolder.
 */
package unnamed;

public final class CachedMeasurementFlagsSupplier implements ValueSupplier {
    public static final CachedMeasurementFlagsSupplier INSTANCE = new CachedMeasurementFlagsSupplier();
    public final ValueSupplier delegate;

    public CachedMeasurementFlagsSupplier() {
        MeasurementFlags measurementFlags = new MeasurementFlags();
        MemoizingSupplier memoizingSupplier = new MemoizingSupplier(measurementFlags);
        this.delegate = SupplierUtils.wrap(memoizingSupplier);
    }

    @Override
    public final Object getValue() {
        // A value that is not a FeatureHolder fails this cast with ClassCastException.
        return (FeatureHolder) this.delegate.getValue();
    }
}
