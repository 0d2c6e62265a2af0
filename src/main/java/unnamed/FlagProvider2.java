/*
 * Singleton supplier that returns, cast to FlagWrapper, the value of a memoizing supplier wrapped
 * around a FlagHolder.
 */
package unnamed;

public final class FlagProvider2 implements ValueSupplier {

    public static final FlagProvider2 instance = new FlagProvider2();
    public final ValueSupplier provider =
            Hashing.memoize(new MemoizingSupplier(new FlagHolder()));

    @Override
    public final Object getValue() {
        return (FlagWrapper) provider.getValue();
    }
}
