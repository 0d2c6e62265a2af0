/*
 * Hands out job scheduler ids from a counter stored under next_job_scheduler_id in the
 * WorkDatabase preference store, keeping each id within the caller's limit.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class JobSchedulerIdGenerator {

    public final WorkDatabase database;

    public final int nextId(int limit) {
        // The lock is on the class, not the instance, so separate generators running this method
        // cannot read and advance the counter at the same time.
        synchronized (JobSchedulerIdGenerator.class) {
            WorkDatabase database = this.database;
            database.c();
            int result;
            int current;
            try {
                Long nextId = database.j().b("next_job_scheduler_id");
                result = 0;
                current = nextId != null ? nextId.intValue() : 0;
                // The counter is advanced before the range check and wraps to 0 after
                // Integer.MAX_VALUE; a missing key counts as 0, so the first call returns 0 and
                // stores 1.
                int next = (current == Integer.MAX_VALUE) ? 0 : (current + 1);
                database.j().e(new Preference("next_job_scheduler_id", next));
                database.h();
            } finally {
                database.f();
            }
            if (current >= 0 && current <= limit) {
                result = current;
            } else {
                // Out of range: hand out 0 and continue the sequence at 1.
                this.database.j().e(new Preference("next_job_scheduler_id", 1));
            }
            return result;
        }
    }

    public JobSchedulerIdGenerator(WorkDatabase database) {
        this.database = database;
    }
}
