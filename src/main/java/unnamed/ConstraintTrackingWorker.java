package unnamed;

/**
 * State of a work run that waits for its constraints: whether they turned out unmet, and the
 * future its result goes to (a retry when unmet, else the delegated work's own result; see
 * TaskRunnable3). The lock guards both.
 */
public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final ObserverRegistry mFuture = new ObserverRegistry();

    /** Called when the constraints stop being met while the work runs. */
    public final void onConstraintsUnmet() {
        synchronized (mLock) {
            mAreConstraintsUnmet = true;
        }
    }
}
