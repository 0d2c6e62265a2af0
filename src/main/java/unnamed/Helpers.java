package unnamed;

import android.util.Log;

/** Small helpers the dispatchers share. */
public final class Helpers {

    /** Logs the exception's message after the text already in builder. */
    public static void logException(Exception e, StringBuilder builder) {
        Log.e("BMS", builder.append(e.getMessage()).toString(), e);
    }

    /** Runs the listener if there is one. */
    public static void invoke(Object listener) {
        if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }

    private Helpers() {
    }
}
