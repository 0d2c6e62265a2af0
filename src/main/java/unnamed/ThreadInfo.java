package unnamed;

/**
 * A private contact: its row id (also threadId), the user that owns it and its messages
 * (contactId, the user_id that the message lists read; a contact of the phone keeps its contact id
 * there), its name and number, and when it was added and last changed.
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
