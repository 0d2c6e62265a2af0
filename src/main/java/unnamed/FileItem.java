package unnamed;

/**
 * An entry of a zip archive as its central directory describes it (the private folders are kept
 * as zip archives), also shown as a row of the archive browser: name, path, type (1 for a
 * folder) and whether it is selected.
 */
public final class FileItem {
    public int signature;
    public int versionMadeBy;
    public int versionNeeded;
    public byte[] flags;
    public int compressionMethod;
    /** The entry's time in DOS form. */
    public int lastModTime;
    public int lastModifiedTime;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public int fileNameLength;
    public int extraFieldLength;
    public int commentLength;
    public int diskNumberStart;
    public byte[] internalAttributes;
    public byte[] externalAttributes;
    public long localHeaderOffset;
    public String fileName;
    public String comment;
    public boolean isDirectory;
    public boolean encrypted;
    public int encryptionMethod = -1;
    public ExtraField extraField;
    public byte[] extraBytes;

    public String name;
    public String path;
    public int type;
    public boolean selected;
}
