package unnamed;

/** A backup file offered for restore: its name and when it was written. */
public final class BackupFileEntry {
    public final String name;
    public final long time;

    public BackupFileEntry(String name, long time) {
        this.name = name;
        this.time = time;
    }
}
