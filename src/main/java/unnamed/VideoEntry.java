package unnamed;

/**
 * A row of the hidden-video table: the name the video had (oldName, also originalName), the name
 * it is stored under (storedName, also name and fileName), its old folder, thumbnail, date taken,
 * size and duration.
 */
public final class VideoEntry {
    public String oldName;
    public String originalName;
    public String storedName;
    public String name;
    public String fileName;
    public String oldParent;
    public String thumbPath;
    public String thumbnailPath;
    public long takenTime;
    public String size;
    public String duration;

    public VideoEntry(String oldName, String storedName, String oldParent, String thumbPath, long takenTime,
                      String size, String duration) {
        this.oldName = oldName;
        this.originalName = oldName;
        this.storedName = storedName;
        this.name = storedName;
        this.fileName = storedName;
        this.oldParent = oldParent;
        this.thumbPath = thumbPath;
        this.thumbnailPath = thumbPath;
        this.takenTime = takenTime;
        this.size = size;
        this.duration = duration;
    }
}
