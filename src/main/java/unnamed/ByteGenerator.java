package unnamed;

/** A source of bytes of the given kind, starting from the given seed. */
public final class ByteGenerator {
    public final int kind;
    public final int seed;

    public ByteGenerator(int kind, int seed) {
        this.kind = kind;
        this.seed = seed;
    }
}
