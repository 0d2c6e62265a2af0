package unnamed;

/**
 * A private contact: its row id (also the owner of its message thread, contactId and threadId),
 * its name and number, and when it was added and last changed.
 */
public final class ThreadInfo {
    public long id;
    public int contactId;
    public int threadId;
    public String name;
    public String number;
    public long createdTime;
    public long modifiedTime;

    public ThreadInfo(String name, String number) {
        this.name = name;
        this.number = number;
        this.createdTime = System.currentTimeMillis();
        this.modifiedTime = this.createdTime;
    }
}
