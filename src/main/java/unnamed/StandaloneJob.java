package unnamed;

/**
 * A coroutine started on its own, with no parent waiting for it. Its result is kept; a failure
 * goes to the thread's uncaught-exception handler, as nothing else would see it.
 */
public final class StandaloneJob extends BaseCoroutine {
    public final boolean active;
    public volatile boolean completed;
    public volatile Object result;

    public StandaloneJob(CoroutineContext parentContext, boolean active) {
        super(parentContext);
        this.active = active;
    }

    @Override
    public void resumeWith(Object value) {
        result = value;
        completed = true;
        if (value instanceof FailureHolder) {
            Throwable failure = ((FailureHolder) value).exception;
            Thread thread = Thread.currentThread();
            Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(thread, failure);
            }
        }
    }
}
