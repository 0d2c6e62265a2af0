/*
 * Supplies a boolean flag as an Object, read from a shared static field after the flags provider's
 * holder has been fetched.
 */
package unnamed;

import java.util.List;

public final class BooleanFlagSupplier4 implements ValueSupplier2 {
    public static final BooleanFlagSupplier4 INSTANCE = new BooleanFlagSupplier4();

    @Override
    public final Object get() {
        final List entries = ConfigList.entries;
        ((FlagsHolderImpl) (FlagsHolder2) FlagsProvider.supplier.get()).getClass();
        // The flag is unboxed and boxed again on return; a null flag value throws
        // NullPointerException.
        return ((Boolean) FlagsHolderImpl.flag.getValue()).booleanValue();
    }
}
