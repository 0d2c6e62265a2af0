/*
 * Holds one chat message: an id, a sender name, a time, a kind, a level and a text, plus mutable
 * enabled, offset and retryCount state. Every constructor mirrors timestamp, level and label into
 * date, type and body, so both sets of names read the same values, and every constructor starts
 * enabled as false.
 */
package unnamed;

public final class ChatMessage {
    public boolean enabled;
    public final int kind;
    public final int level;
    public final String label;
    public final int mode;
    public String name;
    public int offset;
    /** The send status of the message, as the status column keeps it. */
    public int retryCount;
    public final long timestamp;
    public final long id;
    /** The same values under the names the message lists read them by: the time, the message
     *  type (level) and the text (label). */
    public final long date;
    public final int type;
    public final String body;

    /**
     * Short form with fixed defaults: kind 1, level 2, mode 0, retryCount 1, and offset left at 0.
     */
    public ChatMessage(long j, String str, long j2, String str2) {
        this.id = j;
        this.name = str;
        this.timestamp = j2;
        this.kind = 1;
        this.level = 2;
        this.label = str2;
        this.date = this.timestamp;
        this.type = this.level;
        this.body = this.label;
        this.enabled = false;
        this.mode = 0;
        this.retryCount = 1;
    }

    /**
     * Leaves name null and retryCount and offset at 0, since none of them is assigned here.
     */
    public ChatMessage(long j, long j2, int i, String str) {
        this.id = j;
        this.timestamp = j2;
        this.kind = 1;
        this.level = i;
        this.label = str;
        this.date = this.timestamp;
        this.type = this.level;
        this.body = this.label;
        this.enabled = false;
        this.mode = 0;
    }

    /**
     * Only form that sets offset, taken from i3; mode and retryCount come from i4 and i5.
     */
    public ChatMessage(long j, String str, long j2, int i, int i2, String str2, int i3, int i4, int i5, int i6) {
        this.id = j;
        this.name = str;
        this.timestamp = j2;
        this.kind = i;
        this.level = i2;
        this.label = str2;
        this.date = this.timestamp;
        this.type = this.level;
        this.body = this.label;
        this.enabled = false;
        this.offset = i3;
        this.mode = i4;
        this.retryCount = i5;
    }

    /**
     * Like the longer form except that offset stays 0; mode and retryCount come from i3 and i4.
     */
    public ChatMessage(long j, String str, long j2, int i, int i2, String str2, int i3, int i4, int i5) {
        this.id = j;
        this.name = str;
        this.timestamp = j2;
        this.kind = i;
        this.level = i2;
        this.label = str2;
        this.date = this.timestamp;
        this.type = this.level;
        this.body = this.label;
        this.enabled = false;
        this.mode = i3;
        this.retryCount = i4;
    }

    /**
     * Same field mapping as the nine-argument form, with offset left at 0.
     */
    public ChatMessage(long j, String str, long j2, int i, int i2, String str2, int i3, int i4) {
        this.id = j;
        this.name = str;
        this.timestamp = j2;
        this.kind = i;
        this.level = i2;
        this.label = str2;
        this.date = this.timestamp;
        this.type = this.level;
        this.body = this.label;
        this.enabled = false;
        this.mode = i3;
        this.retryCount = i4;
    }
}
