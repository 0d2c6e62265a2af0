package unnamed;

/** The end of central directory record of a zip file. */
public final class EndOfCentralDirRecord {
    /** 0x06054b50, "PK\5\6". */
    public long signature = 0x06054b50L;
    public int diskNumber;
    public int diskWithCentralDir;
    public long centralDirOffset;
    public String comment;
    public int commentLength;
    public byte[] commentBytes;
}
