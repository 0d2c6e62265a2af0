package unnamed;

import java.util.HashMap;

/**
 * Tracks delayed work runs per key on the given scheduler, timed by the given clock.
 */
public final class WorkScheduler {
    public static final int NO_FLAGS;
    /** Id of this tracker's log tag; the log takes no ids, so it is 0. */
    public static final int logTagId = 0;
    public final ActionDispatcher clock;
    public final HashMap scheduledRuns;
    public final TaskScheduler scheduler;

    static {
        // Set once when the class loads. It is always zero.
        NO_FLAGS = 0;
        WorkLogger.tagFor("DelayedWorkTracker");
    }

    public WorkScheduler(TaskScheduler scheduler, ActionDispatcher clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        // Starts empty. It is a plain HashMap with no internal locking.
        this.scheduledRuns = new HashMap();
    }

    /** Schedules the given upload attempt for the context on the scheduler. */
    public final void schedule(EventContext context, int attempt) {
        scheduler.schedule(context, attempt);
    }
}
