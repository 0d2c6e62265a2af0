/*
 * Walks a MapViewsBase by index, fetching each element with getElement(position, flags), and can
 * remove the last returned element through removeAt. The size is read once at construction and
 * after that changes only through this iterator's own removals.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator
        implements Iterator
{
    /**
     * Set by next and cleared by remove, so remove is allowed at most once per call to next.
     */
    public boolean canRemove;
    public int position;
    public int size;
    public final int flags;
    public final MapViewsBase collection;

    public CollectionIterator(MapViewsBase map,int  flags)
    {
        collection = map;
        canRemove = false;
        this.flags = flags;
        size = map.size();
    }

    @Override
    public final Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }

        Object element = collection.getElement(position, flags);
        ++position;
        canRemove = true;
        return element;
    }

    @Override
    public final void remove()
    {
        if (!canRemove)
        {
            throw new IllegalStateException();
        }

        // Position and size both step back by one, so the following next reads the same index
        // again.
        --position;
        --size;
        canRemove = false;
        this.collection.removeAt(position);
    }

    @Override
    public final boolean hasNext()
    {
        return position < size;
    }
}
