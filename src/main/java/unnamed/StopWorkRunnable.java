package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Stops one work spec inside a database transaction, so its state change and the stop commit
 * together.
 */
public final class StopWorkRunnable implements Runnable {
    static {
        Logger3.tagWithPrefix("StopWorkRunnable");
    }
    public final WorkManagerImpl workManager;
    public final String workSpecId;
    public final boolean foreground;

    public StopWorkRunnable(WorkManagerImpl workManager, String workSpecId, boolean foreground)
    {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.foreground = foreground;
    }

    @Override
    public final void run()
    {
        WorkManagerImpl workManagerImpl = this.workManager;
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        Processor processor = workManagerImpl.processor;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try
        {
            boolean isEnqueued;
            String workSpecId = this.workSpecId;
            // The enqueued map is read under the processor lock, but the result can be stale once
            // the lock is released.
            synchronized (processor.lock)
            {
                isEnqueued = processor.enqueuedWorkMap.containsKey(workSpecId);
            }
            boolean isRunning;
            // Foreground work is stopped directly and its stored state is left unchanged.
            if (foreground)
            {
                isRunning = this.workManager.processor.stopForegroundWork(this.workSpecId);
            }
            else
            {
                // Work that is RUNNING in storage but not held by the processor is reset to
                // ENQUEUED so it can be picked up again.
                if (!isEnqueued &&
                        workSpecDao.getState(this.workSpecId) ==
                                WorkInfoState.RUNNING)
                {
                    workSpecDao.setState(
                            WorkInfoState.ENQUEUED,
                            this.workSpecId);
                }
                isRunning = this.workManager.processor.stopWork(this.workSpecId);
            }
            Logger3 logger = Logger3.get();
            String.format("StopWorkRunnable for %s; Processor.stopWork = %s", this.workSpecId, Boolean.valueOf(isRunning));
            logger.debug();
            workDatabase.setTransactionSuccessful();
        }
        finally
        {
            // Without setTransactionSuccessful, for example when an exception is thrown, ending
            // the transaction rolls back the state change.
            workDatabase.endTransaction();
        }
    }
}
