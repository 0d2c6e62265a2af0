package unnamed;

/**
 * A private message thread as the message list shows it: the number and contact name, the last
 * message, how many messages it holds, its date (as text and in milliseconds), whether it is read,
 * its thread id, the last message's content type (its data_type, 0 for a text), and whether it is
 * ticked.
 */
public final class SmsEntry {
    public final String address;
    public final String number;
    public final String name;
    public final String body;
    public final int messageCount;
    public final String timeText;
    public final int read;
    public final int threadId;
    public final long date;
    public final int contentType;
    public boolean checked;
    public boolean selected;

    public SmsEntry(String address, String name, String body, int messageCount, String timeText, int read,
                    int threadId, long date, int contentType) {
        this.address = address;
        this.number = address;
        this.name = name;
        this.body = body;
        this.messageCount = messageCount;
        this.timeText = timeText;
        this.read = read;
        this.threadId = threadId;
        this.date = date;
        this.contentType = contentType;
    }
}
