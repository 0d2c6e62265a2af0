package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class SchedulerWarmupRunnable implements Runnable {

    public static final SchedulerWarmupRunnable INSTANCE;

    static {
        INSTANCE = new SchedulerWarmupRunnable();
    }

    /**
     * Touching the receiver's static field forces its class to load and initialize when this runs
     * on a worker thread.
     */
    @Override
    public final void run() {
        // Only reads the receiver's static field
        int value = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
