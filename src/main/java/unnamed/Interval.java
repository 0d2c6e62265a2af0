package unnamed;

/**
 * The header of a chunk of a compiled resource table: its type, the size of its header and its
 * whole size in bytes.
 */
public class Interval {
    public final int type;
    public final int headerSize;
    public final long chunkSize;

    public Interval(int type, int headerSize, long chunkSize) {
        this.type = type;
        this.headerSize = headerSize;
        this.chunkSize = chunkSize;
    }
}
