package unnamed;

/** The queued-event store and the scheduler that plans its upload attempts, handed around together. */
public final class StoreHolder {
    public final LocalEventStore store;
    public final TaskScheduler scheduler;

    public StoreHolder(LocalEventStore store, TaskScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
