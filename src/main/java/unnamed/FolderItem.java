package unnamed;

/** One row of a folder browser; type 1 marks a folder. */
public final class FolderItem {
    public String name;
    public String path;
    public int type;
}
