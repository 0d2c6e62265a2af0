package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Keeps a TaskExecutor, a NetworkStateNotifier and a WorkSpecDao taken from the given
 * WorkDatabase; each is set once in the constructor.
 */
public final class WorkForegroundUpdater implements ForegroundUpdater {
    static {
        Logger3.tagWithPrefix("WMFgUpdater");
    }

    public final NetworkStateNotifier foregroundProcessor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor, NetworkStateNotifier foregroundProcessor) {
        this.taskExecutor = taskExecutor;
        this.foregroundProcessor = foregroundProcessor;
        // The DAO is fetched once here and kept in a final field.
        this.workSpecDao = workDatabase.n();
    }
}
