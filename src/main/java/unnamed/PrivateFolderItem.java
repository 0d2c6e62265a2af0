package unnamed;

/** One hidden folder archive of the safe box. */
public final class PrivateFolderItem {
    public String name;
    public String zipPath;
    public String mimeType;
    public boolean selected;
}
