package unnamed;

import android.content.Context;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;

/**
 * Thread that ends the command the running AntiTheftService still waits on (such as a location
 * fix), so the service finishes it and moves on to the next queued command.
 */
public final class AntiTheftStopper extends Thread {
    public final Context context;

    public AntiTheftStopper(Context context) {
        super("AntiTheftStopper");
        this.context = context;
    }

    @Override
    public final void run() {
        if (AntiTheftCommon.isRunning(context, AntiTheftService.class)) {
            AntiTheftService.stopPending();
        }
    }
}
