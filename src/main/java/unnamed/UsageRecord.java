package unnamed;

/**
 * One stretch of time an app was in the foreground: when it started and ended, the app, and the
 * amount of use (the stretch's length in milliseconds once its end is known).
 */
public final class UsageRecord {
    public long startTime;
    public long endTime;
    public String packageName;
    public long amount;

    public UsageRecord(long startTime) {
        this.startTime = startTime;
        this.endTime = startTime;
    }

    public UsageRecord(long startTime, long endTime, String packageName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.packageName = packageName;
        this.amount = endTime - startTime;
    }
}
