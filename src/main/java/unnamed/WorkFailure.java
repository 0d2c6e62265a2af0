package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A result of background work that is not ready yet; get() waits for it and throws the
 * failure, if the work failed.
 */
public interface WorkFailure<V> extends ListenableFuture<V> {
}
