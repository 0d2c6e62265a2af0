package unnamed;

/**
 * Makes sure that every transport context that still has stored events is scheduled for upload:
 * the event store it reads and the scheduler it hands the contexts to.
 */
public final class SyncWorker {
    public final Object eventStore;
    public final Object scheduler;

    public SyncWorker(Object eventStore, Object scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
