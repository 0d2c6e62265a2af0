/*
 * Registers the log tag "WorkProgressUpdater" once, when this class first loads.
 */
package unnamed;

public final class WorkProgressLogger {
    static {
        WorkLog.createTag("WorkProgressUpdater");
    }
}
