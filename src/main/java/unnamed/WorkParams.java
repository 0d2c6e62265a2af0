package unnamed;

/**
 * How often a periodic piece of work runs: its interval and the flex window at the end of each
 * interval in which it may run, in milliseconds.
 */
public class WorkParams {
    public static int defaultCode = 0;
    public long intervalDuration;
    public long flexDuration;
}
