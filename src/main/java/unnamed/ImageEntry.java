package unnamed;

/**
 * One hidden picture as listed: the encrypted file's name (also its key in the picture table) and
 * path, its thumbnail path (album, what an album page shows), date and the folder it came from
 * (folderPath, whose name groups the pictures into albums).
 */
public final class ImageEntry {
    public final String name;
    public final String key;
    public final String path;
    public final String folderPath;
    public final long date;
    public final String album;

    public ImageEntry(String name, String path, String thumbnailPath, long date, String folderPath) {
        this.name = name;
        this.key = name;
        this.path = path;
        this.folderPath = folderPath;
        this.date = date;
        this.album = thumbnailPath;
    }
}
