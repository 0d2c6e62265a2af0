package unnamed;

/**
 * A string pool chunk: how many strings it holds, its flags and where the strings start.
 */
public final class ChunkHeaderEntry extends Interval {
    public long stringCount;
    public long flags;
    public long stringsStart;

    public ChunkHeaderEntry(int type, int headerSize, long chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
