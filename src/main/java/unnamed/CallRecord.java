package unnamed;

/** The zip64 end of central directory record. */
public final class CallRecord {
    /** 0x06064b50, "PK\6\6". */
    public long signature = 0x06064b50L;
    public long sizeOfRecord;
    public int versionMadeBy;
    public int versionNeeded;
    public int diskNumber;
    public int diskWithCentralDir;
    public long entriesOnDisk;
    public long totalEntries;
    public long centralDirSize;
    public long centralDirOffset;
}
