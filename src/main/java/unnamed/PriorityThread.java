package unnamed;

/**
 * Runs its Runnable at background priority 10, set inside the new thread so the creating thread
 * keeps its own priority.
 */
public final class PriorityThread extends Thread {
    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void run() {
        // Priority 10 is below normal (0), so this work yields to foreground threads.
        android.os.Process.setThreadPriority(10);
        super.run();
    }
}
