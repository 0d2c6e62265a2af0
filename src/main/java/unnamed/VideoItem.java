package unnamed;

/**
 * A hidden video as the video list shows it: the encrypted file's name and path, the name it
 * had before, its thumbnail, date, duration and size, and whether it is ticked.
 */
public final class VideoItem {
    public final String name;
    public final String originalName;
    public final String filePath;
    public final String path;
    public final String thumbnailPath;
    public final long date;
    public final String duration;
    public final String size;
    public boolean checked;
    public boolean selected;

    public VideoItem(String name, String originalName, String filePath, String thumbnailPath, long date,
                     String duration, String size) {
        this.name = name;
        this.originalName = originalName;
        this.filePath = filePath;
        this.path = filePath;
        this.thumbnailPath = thumbnailPath;
        this.date = date;
        this.duration = duration;
        this.size = size;
    }
}
