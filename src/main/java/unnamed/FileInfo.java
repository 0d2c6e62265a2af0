package unnamed;

/**
 * A record about a file or an entry: for a hidden folder, the row of the folder table (its
 * original name, stored name, original parent, path, date and size); for a detection, the hashes
 * of the file's parts; for a permission, its name, label, icon, group, description and level.
 */
public final class FileInfo {
    public String oldName;
    public String bkavName;
    public String oldParent;
    public String path;
    public String date;
    public String size;
    public String crcBinary;
    public String hashTop;
    public String hashMiddle1;
    public String hashMiddle2;
    public String hashEnd;
    public String name;
    public String label;
    public String icon;
    public String group;
    public String description;
    public String protectionLevel;

    public FileInfo() {
    }

    /** An empty record (the argument is not used). */
    public FileInfo(Object unused) {
    }

    /** A copy of another record. */
    public FileInfo(FileInfo other) {
        this.oldName = other.oldName;
        this.bkavName = other.bkavName;
        this.oldParent = other.oldParent;
        this.path = other.path;
        this.date = other.date;
        this.size = other.size;
        this.crcBinary = other.crcBinary;
        this.hashTop = other.hashTop;
        this.hashMiddle1 = other.hashMiddle1;
        this.hashMiddle2 = other.hashMiddle2;
        this.hashEnd = other.hashEnd;
        this.name = other.name;
        this.label = other.label;
        this.icon = other.icon;
        this.group = other.group;
        this.description = other.description;
        this.protectionLevel = other.protectionLevel;
    }
}
