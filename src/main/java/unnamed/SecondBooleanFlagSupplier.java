/*
 * Returns UploadFlags.BOOLEAN_FLAG as a boxed object, first calling CachedUploadSupplier's
 * getValue and discarding whatever it returns.
 */
package unnamed;

import java.util.List;

public final class SecondBooleanFlagSupplier implements ValueSupplier2 {
    public static final SecondBooleanFlagSupplier INSTANCE = new SecondBooleanFlagSupplier();

    @Override
    public final Object getValue() {
        Object data;

        List ca = ConfigList.ENTRIES;

        CachedUploadSupplier.INSTANCE.getValue();
        data = ((Boolean) UploadFlags.BOOLEAN_FLAG.get()).booleanValue();
        return data;
    }
}
