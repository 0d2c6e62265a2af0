package unnamed;

import android.util.Log;

/**
 * Logs a caught exception after the text that says where it happened.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Exception e, StringBuilder where) {
        Log.w(AppUtils.TAG, where.toString() + e, e);
    }
}
