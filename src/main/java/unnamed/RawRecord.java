package unnamed;

/**
 * A blocked call or message as it goes into the spam diary: its row id, type (1 message, 3
 * call), the sender, when it came, its thread, its text (encoded) and the block status.
 */
public final class RawRecord {
    public long id;
    public final int type;
    public final long timestamp;
    public final String name;
    public long threadId;
    public String encodedBody;
    public int status;

    public RawRecord(int type, long timestamp, String name) {
        this.type = type;
        this.timestamp = timestamp;
        this.name = name;
    }
}
