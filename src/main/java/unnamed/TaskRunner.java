package unnamed;

/**
 * Work tied to a pending change of a fragment's view and to the handle that can cancel it. The
 * change is done when complete() is called; onChange() runs on each change broadcast
 * (MultiActionReceiver type 0).
 */
public class TaskRunner {
    public final Object notification;
    public final CancelHandle cancelHandle;
    public boolean completed;

    public TaskRunner(PendingNotification notification, CancelHandle cancelHandle) {
        this.notification = notification;
        this.cancelHandle = cancelHandle;
    }

    /** Marks the work done; later calls do nothing. */
    public void complete() {
        completed = true;
    }

    /** Called when a change broadcast arrives; nothing to do by default. */
    public void onChange() {
    }
}
