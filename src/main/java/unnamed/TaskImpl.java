package unnamed;

import java.util.concurrent.Executor;

/**
 * A finished asynchronous task: it holds its result or the exception it failed with, and hands
 * itself to each completion listener on the listener's executor.
 */
public final class TaskImpl implements TaskHandle {
    private final Object result;
    private final Exception exception;

    private TaskImpl(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static TaskImpl forResult(Object result) {
        return new TaskImpl(result, null);
    }

    public static TaskImpl forException(Exception exception) {
        return new TaskImpl(null, exception);
    }

    @Override
    public final boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public final Object getResult() {
        return result;
    }

    @Override
    public final Exception getException() {
        return exception;
    }

    public final TaskImpl addCompleteListener(Executor executor, final ResultHandler listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(TaskImpl.this);
            }
        });
        return this;
    }
}
