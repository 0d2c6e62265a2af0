/*
 * Wrapper that also keeps its source and an integer index, both fixed at construction.
 */
package unnamed;

public final class IndexedWrapper extends Wrapper {
    public final WrapperSource source;
    public final int index;

    public IndexedWrapper(WrapperSource source, int i) {
        super(source);
        this.index = i;
        this.source = source;
    }
}
