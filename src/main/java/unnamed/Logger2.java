package unnamed;

import android.util.Log;

/**
 * Writes an error with its stack trace to the system log.
 */
public final class Logger2 {

    public static void log(String message, Throwable error) {
        Log.e("BMS", message, error);
    }
}
