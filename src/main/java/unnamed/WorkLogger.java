package unnamed;

/**
 * The log of the background-work machinery as the network and request code reach it: the calls
 * go to the shared work log, Logger3.
 */
public final class WorkLogger {
    public static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public static WorkLogger getInstance() {
        return INSTANCE;
    }

    /** The log tag of a component. */
    public static String tagFor(String name) {
        return Logger3.createTag(name);
    }

    public void logDebug() {
        Logger3.getInstance().logDebug();
    }

    public void warn() {
        Logger3.getInstance().logWarning();
    }
}
