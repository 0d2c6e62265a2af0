/*
 * Read-only view over another ItemList. Reads and size pass straight to delegate, so later changes
 * to the delegate show through. addEntry throws UnsupportedOperationException, iteration uses
 * read-only iterators, and AbstractList's own add, set and remove already throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements ItemList, RandomAccess {
    public final ItemList delegate;

    public UnmodifiableStringList(final ItemList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addEntry(final ByteChunk byteChunk) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ItemList copyList() {
        // Returns this same view rather than a copy.
        return this;
    }

    @Override
    public final Object get(final int index) {
        // Each element is cast to String, so a non-String element from the delegate throws
        // ClassCastException here. itemAt returns the raw item without the cast.
        return (String)this.delegate.get(index);
    }

    @Override
    public final Object itemAt(final int index) {
        return this.delegate.itemAt(index);
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override
    public final ListIterator listIterator(final int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final List pendingItems() {
        return this.delegate.pendingItems();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
