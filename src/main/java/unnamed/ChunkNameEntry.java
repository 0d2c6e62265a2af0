package unnamed;

/**
 * A package chunk: the package id and where its type and key string pools are.
 */
public final class ChunkNameEntry extends Interval {
    public long id;
    public long typeStrings;
    public long keyStrings;

    public ChunkNameEntry(int type, int headerSize, long chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
