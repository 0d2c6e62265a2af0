package unnamed;

/**
 * An entry that lists newest first by its timestamp (EntryComparator kind 2).
 */
public final class TimestampedEntry {
    public long timestamp;
}
