package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only view of a ChunkedByteList: the built message hands this out so its list cannot be
 * changed behind it.
 */
public final class ListHolderB extends AbstractList implements ChunkedByteList, RandomAccess {
    public final ChunkedByteList list;

    public ListHolderB(ChunkedByteList list) {
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return list.get(index);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final ByteString getChunk(int index) {
        return list.getChunk(index);
    }

    @Override
    public final void addChunk(ByteString chunk) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List asList() {
        return list.asList();
    }

    @Override
    public final ListHolderB getBuilder() {
        return this;
    }
}
