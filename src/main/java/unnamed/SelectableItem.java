package unnamed;

/** A checkable row: a message thread (threadId, number, messageCount) or a picture. */
public final class SelectableItem {
    public boolean checked;
    public boolean enabled;
    public long threadId;
    public String number;
    public int messageCount;
}
