package unnamed;

/** The local header written before each zip entry's data. */
public final class LocalFileHeader {
    /** 0x04034b50, "PK\3\4". */
    public int signature = 0x04034b50;
    public int versionNeeded;
    public byte[] flags = new byte[2];
    public int compressionMethod;
    public int lastModTime;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public int fileNameLength;
    public String fileName;
    public ExtraField extraField;
}
