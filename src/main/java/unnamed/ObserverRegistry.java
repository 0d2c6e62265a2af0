package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A result that is set once, from a worker or from a state change, and that listeners and
 * waiters receive.
 */
public final class ObserverRegistry extends AbstractResolvableFuture<Object>
        implements WorkFailure<Object> {

    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    /** Takes its result from the other future, once that one is done. */
    @Override
    public final boolean setFuture(com.google.common.util.concurrent.ListenableFuture<?> future) {
        return super.setFuture((com.google.common.util.concurrent.ListenableFuture<Object>) future);
    }

    /** The work succeeded with the value. */
    public final void onSuccess(Object value) {
        set(value);
    }

    /** The work failed. */
    public final void onFailure(Throwable throwable) {
        setException(throwable);
    }
}
