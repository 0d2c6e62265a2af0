package unnamed;

/**
 * The data traffic of one app as the network monitor counts it: the system's counters when last
 * read, the bytes counted since (primary while the screen is used, secondary in the background),
 * and the totals up and down.
 */
public final class TrafficEntry {
    public int uid;
    public long lastTxBytes;
    public long lastRxBytes;
    public long primaryTxBytes;
    public long primaryRxBytes;
    public long secondaryTxBytes;
    public long secondaryRxBytes;
    public String packageName;
    /** The highest usage level reached (1 over 10 MB, 2 over 100 MB, 3 over 1 GB). */
    public int level;
    public long uploaded;
    public long downloaded;

    public TrafficEntry(int uid, long lastTxBytes, long lastRxBytes, long primaryTxBytes, long primaryRxBytes,
                        long secondaryTxBytes, long secondaryRxBytes, String packageName, int level) {
        this.uid = uid;
        this.lastTxBytes = lastTxBytes;
        this.lastRxBytes = lastRxBytes;
        this.primaryTxBytes = primaryTxBytes;
        this.primaryRxBytes = primaryRxBytes;
        this.secondaryTxBytes = secondaryTxBytes;
        this.secondaryRxBytes = secondaryRxBytes;
        this.packageName = packageName;
        this.level = level;
        this.uploaded = primaryTxBytes + secondaryTxBytes;
        this.downloaded = primaryRxBytes + secondaryRxBytes;
    }
}
