package unnamed;

/**
 * A coroutine, or one step of it, that can be resumed with a result: a value, or a
 * FailureHolder when the previous step failed.
 */
public abstract class BaseCoroutine {
    public final CoroutineContext context;

    public BaseCoroutine(CoroutineContext context) {
        this.context = context;
    }

    public abstract void resumeWith(Object result);
}
