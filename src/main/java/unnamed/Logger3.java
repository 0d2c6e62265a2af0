/*
 * Holds one logger for the whole process, created on first use with level 3, plus a helper that
 * builds length-limited tags. Each log method is gated by the level: debug needs 3 or less, info 4
 * or less, warning 5 or less, and error 6 or less. Each also requires at least one throwable.
 * createTag puts "WM-" in front of the prefix and cuts the prefix to 20 characters, so a tag is at
 * most 23 characters long.
 */
package unnamed;

public final class Logger3 {
    public static Logger3 instance;
    public int level;

    public static synchronized Logger3 getInstance() {
        Logger3 logger3;
        // Holds the class lock, so only the first caller creates the instance. get and getLogger
        // both come here.
        synchronized (Logger3.class) {
            if (instance == null) {
                instance = new Logger3(3);
            }
            logger3 = instance;
        }
        return logger3;
    }

    public static Logger3 get() {
        return getInstance();
    }

    public static Logger3 getLogger() {
        return getInstance();
    }

    public Logger3(int level) {
        this.level = level;
    }

    public Logger3(int level, int ignored) {
        // Any level other than 5 becomes 4, so (2, x) gives 4 and (5, x) gives 5. The second
        // argument is never read.
        this(level != 5 ? 4 : 5);
    }

    public void logDebug(Throwable... throwables) {
        // At the default level 3, all four gates pass. At level 6, only logError's gate passes.
        if (this.level <= 3 && throwables.length >= 1) {
            Throwable throwable = throwables[0];
        }
    }

    public void logError(Throwable... throwables) {
        if (this.level <= 6 && throwables.length >= 1) {
            Throwable throwable = throwables[0];
        }
    }

    public void logInfo(Throwable... throwables) {
        if (this.level <= 4 && throwables.length >= 1) {
            Throwable throwable = throwables[0];
        }
    }

    public void logWarning(Throwable... throwables) {
        if (this.level <= 5 && throwables.length >= 1) {
            Throwable throwable = throwables[0];
        }
    }

    public void debug(Throwable... throwables) {
        logDebug(throwables);
    }

    public void info(Throwable... throwables) {
        logInfo(throwables);
    }

    public void warn(Throwable... throwables) {
        logWarning(throwables);
    }

    /** Logs the message just formatted, at debug level. */
    public void flush() {
        // No throwables are passed, so logDebug's length check fails.
        logDebug();
    }

    public static String createTag(String prefix) {
        String tag;
        int length = prefix.length();
        StringBuilder fullTag = new StringBuilder(23);
        fullTag.append("WM-");
        // For example, a 25-character prefix keeps its first 20 characters, giving a 23-character
        // tag that fits the builder's capacity.
        if (length >= 20) {
            tag = prefix.substring(0, 20);
        } else {
            tag = prefix;
        }
        fullTag.append(tag);
        return fullTag.toString();
    }
}
