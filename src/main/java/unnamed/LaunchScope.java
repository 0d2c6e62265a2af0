package unnamed;

/**
 * The scope a coroutine is launched from; its context is the new coroutine's base.
 */
public final class LaunchScope {
    public final CoroutineContext context;

    public LaunchScope(CoroutineContext context) {
        this.context = context;
    }
}
