/*
 * Holds view model instances in a map. closeAll marks each instance cleared, closes every
 * Closeable among its keyed values while holding that map's lock, calls onCleared and then empties
 * the store.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

public final class ViewModelStore {

    public final HashMap entries = new HashMap<>();

    public final void closeAll() {
        for (ViewModelInstance vm : (Collection<ViewModelInstance>) entries.values()) {
            vm.cleared = true;
            if (vm.keyedValues != null) {
                synchronized (vm.keyedValues) {
                    for (Object value : vm.keyedValues.values()) {
                        if (value instanceof Closeable) {
                            try {
                                ((Closeable) value).close();
                            } catch (IOException e) {
                                // An IOException from any close is rethrown unchecked, which ends
                                // the loop early, so later instances are never cleared and the
                                // store is not emptied.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            vm.onCleared();
        }
        entries.clear();
    }
}
