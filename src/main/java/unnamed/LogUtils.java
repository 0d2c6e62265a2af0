package unnamed;

/** Logging of caught exceptions for the anti-spam screens. */
public final class LogUtils {
    private LogUtils() {
    }

    /** Logs the exception's message after the prefix that the builder holds. */
    public static void logError(Exception e, StringBuilder prefix) {
        StringUtils.logException(e, prefix);
    }
}
