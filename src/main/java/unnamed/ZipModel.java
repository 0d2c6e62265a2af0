package unnamed;

/** What is known of a zip file being written: its headers, end records and name charset. */
public final class ZipModel {
    public CentralDirectory centralDirectory = new CentralDirectory();
    public EndOfCentralDirRecord endRecord = new EndOfCentralDirRecord();
    public Counters zip64EndLocator;
    public CallRecord zip64EndRecord;
    /** Charset of the entry names; empty or null means the default zip encoding. */
    public String charset;
    public boolean needsZip64;
    /** Counts only the entries on the current split disk. */
    public boolean onDiskOnly;
}
