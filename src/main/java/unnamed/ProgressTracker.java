package unnamed;

public final class ProgressTracker
{
    public ProgressTracker()
    {
        reset();
        percent = 0;
    }

    public final void reset()
    {
        state = 0;
        message = null;
        totalBytes = 0L;
        bytesDone = 0L;
        percent = 0;
    }

    public final void addProgress(long progress)
    {
        bytesDone += progress;

        if(totalBytes > 0L)
        {
            percent = (int)((100L * bytesDone) / totalBytes);
            if(percent > 100)
                percent = 100;
        }
    }

    public boolean finished;
    /**
     * Set by the caller to stop the work being followed.
     */
    public boolean cancelAllTasks;
    /**
     * What made the last work run on its own thread fail; null when it did not fail.
     */
    public Exception exception;
    public int state;
    public String message;
    public long totalBytes;
    public long bytesDone;
    public int percent;
}
