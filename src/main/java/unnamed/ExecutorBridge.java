/*
 * Gathers an executor, a backend lookup, a work queue, an event repository and a sync guard as
 * final fields for scheduling. All five are set once in the constructor and never replaced.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * A {@link TaskScheduler} holding the executor and the parts it schedules with.
 */
public final class ExecutorBridge implements TaskScheduler {
    /**
     * The logger is named after TransportHost rather than after this class, so its records fall
     * under that logger's name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportHost.class.getName());

    public final Executor executor;

    public final BackendLookup registry;

    public final WorkQueue workQueue;

    public final EventRepository eventStore;

    public final SyncGuard guard;

    public ExecutorBridge(
            Executor executor,
            BackendLookup registry,
            WorkQueue workQueue,
            EventRepository eventStore,
            SyncGuard guard
    ) {
        this.executor = executor;
        this.registry = registry;
        this.workQueue = workQueue;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
