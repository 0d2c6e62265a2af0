package unnamed;

import android.os.SystemClock;

/**
 * After the first checked SMS was written to the collector log, waits the given number of seconds
 * and then lets the next checked SMS be logged again (AnimationBase.firstCheck), so that one
 * message arriving in parts is logged once.
 */
public final class BackgroundLogTask implements Runnable {
    public final int seconds;

    public BackgroundLogTask(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        SystemClock.sleep(seconds * 1000L);
        AnimationBase.firstCheck = true;
    }
}
