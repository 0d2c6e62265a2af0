/*
 * Plain mutable record holding a name, two timestamps, a total and a used byte count, and
 * selection flags. toString returns only the name, so lists of entries show names.
 */
package unnamed;

public final class FileEntry {
    public String path;
    public int level;
    public String name;
    public long firstTime;
    public long lastTime;
    public long totalBytes;
    public long usedBytes;
    public boolean selected;
    /** For a call of the private call log: the number, the time, the call type and the tick. */
    public String number;
    public long date;
    public int callType;
    public boolean checked;

    /**
     * Sets only the name, times and sizes. Path, level and the call-log fields keep their defaults
     * (null, 0, false) until assigned.
     */
    public FileEntry(String str, long j, long j2, long j3, long j4) {
        this.name = str;
        this.firstTime = j;
        this.lastTime = j2;
        this.totalBytes = j3;
        this.usedBytes = j4;
        this.selected = false;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
