package unnamed;

/**
 * Holds one timestamped name/value record; flagged starts false and is a public field for callers
 * to set.
 */
public final class RecordEntry {
    public long timestamp;
    public String name;
    public String value;
    public boolean flagged;

    public RecordEntry(long timestamp, String name, String value) {
        this.timestamp = timestamp;
        this.name = name;
        this.value = value;
        flagged = false;
    }
}
