package unnamed;

/**
 * Shared FeatureFlags supplier backed by a memoizing wrapper around one FeatureFlagsImpl.
 */
public final class SchemaHolder implements ValueSupplier {
   public static final SchemaHolder INSTANCE = new SchemaHolder();
   public final ValueSupplier delegate;

   public SchemaHolder() {
      FeatureFlagsImpl flags = new FeatureFlagsImpl();
      MemoizingSupplier memoized = new MemoizingSupplier(flags);
      this.delegate = SupplierHelpers.wrapSupplier(memoized);
   }

   @Override
   public final Object getValue() {
      return (FeatureFlags)this.delegate.getValue();
   }
}
