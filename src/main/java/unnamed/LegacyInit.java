package unnamed;

/**
 * Loads AsyncTask on the thread that first touches the conversation screen (the main thread), so
 * its handler is bound to the main looper before any load task is started from elsewhere.
 */
public final class LegacyInit {
    public LegacyInit() {
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
