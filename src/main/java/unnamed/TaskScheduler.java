package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * Schedules deferred work: upload attempts for a queued-event context, and work specs.
 */
public interface TaskScheduler {
    /** Schedules the given upload attempt (1 for the first) for the context. */
    void schedule(EventContext context, int attempt);

    /** Schedules the given work. */
    void schedule(WorkSpec... specs);
}
