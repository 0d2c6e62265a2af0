package unnamed;

/**
 * Checks that measurement work runs on the thread it belongs to.
 */
public final class ThreadGuard {
    public volatile Thread owner;

    public ThreadGuard(Thread owner) {
        this.owner = owner;
    }

    public final void assertOnThread() {
        if (owner != null && Thread.currentThread() != owner) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
