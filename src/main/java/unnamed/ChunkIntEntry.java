package unnamed;

/**
 * The table chunk of a compiled resource table: how many packages it holds.
 */
public final class ChunkIntEntry extends Interval {
    public long packageCount;

    public ChunkIntEntry(int type, int headerSize, long chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
