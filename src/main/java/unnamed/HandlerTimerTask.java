package unnamed;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Moves the task off the Timer thread onto the handler's thread, so it runs where that handler
 * processes messages.
 */
public final class HandlerTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public HandlerTimerTask(Handler handler, PostTask postTask) {
        this.handler = handler;
        this.task = postTask;
    }

    @Override
    public final void run() {
        this.handler.post(this.task);
    }
}
