package unnamed;

/** One hidden file of the safe box. */
public final class PrivateFileItem {
    public String name;
    public String path;
    public boolean selected;
}
