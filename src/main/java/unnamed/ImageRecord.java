package unnamed;

/**
 * One row of the picture table. The original file name is also fileName; the album the picture
 * came from is also folderPath; the thumbnail path is also filePath and privatePath.
 */
public final class ImageRecord {
    public final String fileName;
    public final String originalName;
    public final String album;
    public final String folderPath;
    public final String path;
    public final String filePath;
    public final String privatePath;
    public final long date;
    public final String phoneNo;

    public ImageRecord(String fileName, String originalName, String album, String path, long date, String phoneNo) {
        this.fileName = fileName;
        this.originalName = originalName;
        this.album = album;
        this.folderPath = album;
        this.path = path;
        this.filePath = path;
        this.privatePath = path;
        this.date = date;
        this.phoneNo = phoneNo;
    }
}
