/*
 * Abstract closeable dispatcher. Loading the class passes BaseDispatcher.KEY, labelled baseKey, to
 * AppState.requireNonNull.
 */
package unnamed;

import java.io.Closeable;

public abstract class KeyedResource extends BaseDispatcher implements Closeable {
    static {
        AppState.requireNonNull(BaseDispatcher.KEY, "baseKey");
    }
}
