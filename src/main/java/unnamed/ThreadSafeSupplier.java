/*
 * Shared singleton whose getValue returns the FlagValues held by a delegate built from
 * FlagValuesImpl, MemoizingSupplier and Hashing.memoize.
 */
package unnamed;

public final class ThreadSafeSupplier implements ValueSupplier {
  public static final ThreadSafeSupplier INSTANCE = new ThreadSafeSupplier();
  public final ValueSupplier delegate =
          Hashing.memoize(
                  new MemoizingSupplier(new FlagValuesImpl()));

  public ThreadSafeSupplier() {}

  @Override
  public Object getValue() {
    // The cast throws ClassCastException if the delegate returns anything other than FlagValues.
    return (FlagValues) delegate.getValue();
  }
}
