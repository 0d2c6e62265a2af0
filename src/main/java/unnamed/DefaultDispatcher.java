package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

/**
 * The dispatcher coroutines run on when their context names none: a pool of background
 * threads, one per processor.
 */
public final class DefaultDispatcher implements CoroutineContext.Element {
    public final ExecutorService pool = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()));

    /** Runs the task on one of the pool's threads. */
    public void dispatch(Runnable task) {
        pool.execute(task);
    }

    @Override
    public Object getKey() {
        return InterceptorKeys.KEY;
    }

    @Override
    public Object get(Object key) {
        return key == InterceptorKeys.KEY ? this : null;
    }

    @Override
    public Object fold(Object initial, BiFunction<Object, Object, Object> operation) {
        return operation.apply(initial, this);
    }

    @Override
    public CoroutineContext minusKey(Object key) {
        return key == InterceptorKeys.KEY ? EmptyContext.INSTANCE : this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return ApiUrls.plusContext(this, other);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
