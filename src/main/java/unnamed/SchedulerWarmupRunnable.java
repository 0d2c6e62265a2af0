package unnamed;

public final class SchedulerWarmupRunnable implements Runnable {

    public static final SchedulerWarmupRunnable INSTANCE;

    static {
        INSTANCE = new SchedulerWarmupRunnable();
    }

    /**
     * Does nothing, as the alarm scheduler receiver's own runnable in the served library does.
     */
    @Override
    public final void run() {
    }
}
