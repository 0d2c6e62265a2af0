package unnamed;

/** Where a zip file's central directory lies: its byte offset and size. */
public final class CentralDirectoryBounds {
    public long offset;
    public long size;
}
