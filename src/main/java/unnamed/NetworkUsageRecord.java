package unnamed;

/**
 * An app's row of the network usage table: its package, its total traffic in bytes and the usage
 * level it has reached (1 over 10 MB, 2 over 100 MB, 3 over 1 GB).
 */
public final class NetworkUsageRecord {
    public long id;
    public String packageName;
    public long total;
    public int level;
}
