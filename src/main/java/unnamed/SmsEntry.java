package unnamed;

/**
 * A private message thread as the message list shows it: the number and contact name, the last
 * message, how many messages it holds, its date (as text and in milliseconds), whether it is read,
 * its thread id and owner, and whether it is ticked.
 */
public final class SmsEntry {
    public final String address;
    public final String number;
    public final String name;
    public final String body;
    public final int count;
    public final String dateText;
    public final int read;
    public final int threadId;
    public final long date;
    public final int userId;
    public boolean checked;
    public boolean selected;

    public SmsEntry(String address, String name, String body, int count, String dateText, int read,
                    int threadId, long date, int userId) {
        this.address = address;
        this.number = address;
        this.name = name;
        this.body = body;
        this.count = count;
        this.dateText = dateText;
        this.read = read;
        this.threadId = threadId;
        this.date = date;
        this.userId = userId;
    }
}
