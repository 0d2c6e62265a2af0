package unnamed;

/**
 * One row of the file import browser: a file (type 0) or a folder (type 1), with its modified date
 * and size as shown.
 */
public final class FileImportItem {
    public String name;
    public String path;
    public int type;
    public String date;
    public String size;
    public boolean selected;
}
