package com.braverex.antivirus;

import android.app.Activity;

import unnamed.MalwareScanner;

/**
 * Warning shown while a manual scan waits for the user; the scan thread waits on
 * MalwareScanner.scanLock until the warning is answered.
 */
public class ManualScanWarningActivity extends Activity {

    /** Wakes the scan thread that waits for this warning to be answered. */
    public final void notifyWaiter() {
        synchronized (MalwareScanner.scanLock) {
            MalwareScanner.scanLock.notifyAll();
        }
    }
}
