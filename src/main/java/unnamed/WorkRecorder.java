package unnamed;

import java.util.HashMap;

/**
 * Records, for each finished piece of work, whether it has to be scheduled again.
 */
public final class WorkRecorder {
    public final HashMap executed = new HashMap();

    public final synchronized void record(String workSpecId, boolean needsReschedule) {
        executed.put(workSpecId, needsReschedule);
    }
}
