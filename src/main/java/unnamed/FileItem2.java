package unnamed;

/**
 * One row of the folder import browser: a file (type 0) or a folder (type 1) with its size as
 * shown; only folders can be selected for import.
 */
public final class FileItem2 {
    public String name;
    public String path;
    public int type;
    public String size;
    public boolean selected;
}
