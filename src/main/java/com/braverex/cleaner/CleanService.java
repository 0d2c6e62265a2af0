package com.braverex.cleaner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The cleaner's background service. Its automatic scan and clean report through
 * ActionDispatcher.showAutoCleanNotification and Callback.showAutoScanNotification, which post the
 * result notification and then stop the service. The two counters are shared by its runs.
 */
public class CleanService extends Service {
    /** State of the current run: 0 idle, 1 scanning, 2 cleaning. */
    public static int status = 0;
    /** Number of items the current run has found. */
    public static int total = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
