/*
 * Array-backed set ordered by hash. Values sit in one array and their hash codes sit in a parallel
 * int array kept in ascending order. A lookup binary-searches the hashes, then scans the
 * neighbouring equal hashes for an equal value. Insert and remove shift both arrays together, and
 * size counts the live slots. When capacity changes, arrays of length 4 or 8 go to a static pool
 * of at most ten per length, chained through slot 0 of the Object array, and allocArrays reuses
 * them before allocating. Pool access is synchronized on the class object; instances themselves
 * have no locking.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectArraySet implements Collection, Set
{
    /**
     * Maximum number of array pairs kept in each of the two pools.
     */
    private static final int CACHE_SIZE = 10;

    public static final int[] EMPTY_HASHES = new int[0];
    public static final Object[] EMPTY_VALUES = new Object[0];

    /**
     * Heads of the pooled chains. Each pooled Object array holds the next chain head in slot 0 and
     * its paired int array in slot 1.
     */
    public static Object[] cachedArrays4;
    public static Object[] cachedArrays8;

    /**
     * Number of pairs currently chained in each pool, checked against CACHE_SIZE before pooling.
     */
    public static int cachedArrays4Size;
    public static int cachedArrays8Size;

    /**
     * Sorted ascending over the first size entries. hashes[i] belongs to values[i], and null is
     * stored with hash 0.
     */
    public int[] hashes;
    /**
     * Created on the first call to iterator() and reused afterwards.
     */
    public MapViews  collectionView;

    public Object[] values;
    public int          size;

    /**
     * Only a request for exactly 4 or 8 can be served from the pool; any other size, or an empty
     * pool, allocates fresh arrays. A pooled pair is unlinked by reading the next head from slot 0
     * and the int array from slot 1. Both slots are then cleared so the returned arrays hold no
     * pool references.
     */
    public final void allocArrays(final int size)
    {
        if (size == 8)
        {
            synchronized (ObjectArraySet.class)
            {
                final Object[] cachedArrays8 = ObjectArraySet.cachedArrays8;
                if (cachedArrays8 != null)
                {
                    values = cachedArrays8;
                    ObjectArraySet.cachedArrays8 = (Object[]) cachedArrays8[0];
                    hashes = (int[]) cachedArrays8[1];
                    cachedArrays8[0] = (cachedArrays8[1] = null);
                    cachedArrays8Size--;
                    return;
                }
            }
        }
        else if (size == 4)
        {
            synchronized (ObjectArraySet.class)
            {
                final Object[] cachedArrays4 = ObjectArraySet.cachedArrays4;
                if (cachedArrays4 != null)
                {
                    values = cachedArrays4;
                    ObjectArraySet.cachedArrays4 = (Object[]) cachedArrays4[0];
                    hashes = (int[]) cachedArrays4[1];
                    cachedArrays4[0] = (cachedArrays4[1] = null);
                    cachedArrays4Size--;
                    return;
                }
            }
        }
        hashes = new int[size];
        values = new Object[size];
    }

    @Override
    public final boolean add(final Object value)
    {
        int indexOfHashed;
        int hash;
        // Null has no hashCode, so it is looked up separately and stored under hash 0.
        if (value == null)
        {
            indexOfHashed = indexOfNull();
            hash = 0;
        }
        else
        {
            hash = value.hashCode();
            indexOfHashed = indexOfHashed(hash, value);
        }
        // A non-negative index means the value is already present. Otherwise the result is the
        // bitwise complement of the insertion point.
        if (indexOfHashed >= 0)
            return false;
        // Recovers the insertion point; for example, a search result of -3 gives index 2.
        final int n = ~indexOfHashed;
        final int size = this.size;
        final int[] values = this.hashes;
        if (size >= values.length)
        {
            // Growth steps: below 4 grows to 4, 4 to 7 grows to 8, and 8 or more grows by half.
            // For example, a full set of 8 grows to 12, and 12 grows to 18.
            int n2 = 4;
            if (size >= 8)
                n2 = (size >> 1) + size;
            else if (size >= 4)
                n2 = 8;
            // The old arrays are kept so their contents can be copied into the new ones and then
            // offered to the pool.
            final Object[] values2 = this.values;
            allocArrays(n2);
            final int[] values3 = this.hashes;
            if (values3.length > 0)
            {
                System.arraycopy(values, 0, values3, 0, values.length);
                System.arraycopy(values2, 0, this.values, 0, values2.length);
            }
            // This runs after copying because pooling overwrites slots 0 and 1 of the old value
            // array. Only lengths 4 and 8 are kept.
            recycleArrays(values, values2, this.size);
        }
        final int size2 = this.size;
        // Shifts the entries at and after the insertion point one slot right to keep the hashes
        // sorted. The growth step above guarantees the room.
        if (n < size2)
        {
            final int[] hashes = this.hashes;
            System.arraycopy(hashes, n, hashes, n + 1, size2 - n);
            final Object[] values4 = this.values;
            System.arraycopy(values4, n, values4, n + 1, this.size - n);
        }
        this.hashes[n] = hash;
        this.values[n] = value;
        ++this.size;
        return true;
    }

    @Override
    public final boolean addAll(final Collection collection)
    {
        // Grows once to the combined size so the loop below never needs to regrow. Duplicates
        // still pass through add and are skipped there.
        final int n = this.size + collection.size();
        final int[] values = this.hashes;
        boolean b = false;
        if (values.length < n)
        {
            final Object[] values2 = this.values;
            allocArrays(n);
            final int size = this.size;
            if (size > 0)
            {
                System.arraycopy(values, 0, this.hashes, 0, size);
                System.arraycopy(values2, 0, this.values, 0, this.size);
            }
            recycleArrays(values, values2, this.size);
        }
        for (final Object next : collection)
            b |= add(next);
        return b;
    }

    @Override
    public final void clear()
    {
        final int size = this.size;
        if (size != 0)
        {
            // Old arrays go to the pool when their length is 4 or 8, and the set switches back to
            // the shared empty arrays.
            recycleArrays(hashes, values, size);
            hashes = ObjectArraySet.EMPTY_HASHES;
            values = ObjectArraySet.EMPTY_VALUES;
            this.size = 0;
        }
    }

    @Override
    public final boolean contains(final Object o)
    {
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean containsAll(final Collection collection)
    {
        final Iterator<Object> iterator = collection.iterator();
        while (iterator.hasNext())
        {
            if (!contains(iterator.next()))
                return false;
        }
        return true;
    }

    @Override
    public final boolean equals(final Object item)
    {
        if (this == item)
        {
            return true;
        }
        if (item instanceof Set)
        {
            final Set set = (Set) item;
            if (size != set.size())
                return false;
            // If the other set's contains rejects null or the element type, the sets count as
            // unequal instead of the exception escaping.
            try
            {
                for (int i = 0; i < size; ++i)
                {
                    final boolean contains = set.contains(values[i]);
                    if (!contains)
                        return false;
                }
            }
            catch (NullPointerException | ClassCastException ex)
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int indexOf(final Object o)
    {
        int n;
        if (o == null)
        {
            n = indexOfNull();
        }
        else
        {
            n = indexOfHashed(o.hashCode(), o);
        }
        return n;
    }

    /**
     * Returns the index of an entry equal to obj under the given hash, or a negative value. The
     * binary search lands on some entry with this hash, then scans right and left through the run
     * of equal hashes. If none matches, the result is the complement of the index just past the
     * run, so add puts new values at the end of their hash run.
     */
    public final int indexOfHashed(final int value, final Object obj)
    {
        final int size = this.size;
        if (size == 0)
        {
            return -1;
        }
        // A negative search result is passed straight through, and add reads it as the complement
        // of the insertion point.
        final int index = ArrayHelpers.binarySearch(hashes, size, value);
        if (index < 0)
        {
            return index;
        }
        if (obj.equals(values[index]))
        {
            return index;
        }
        int i;
        for (i = index + 1; i < size && hashes[i] == value; ++i)
        {
            if (obj.equals(values[i]))
            {
                return i;
            }
        }
        for (int j = index - 1; j >= 0 && hashes[j] == value; --j)
        {
            if (obj.equals(values[j]))
            {
                return j;
            }
        }
        // Example: hashes [5,7,7,9], searching 7 with no equal value, ends with i = 3 wherever the
        // search landed. The result is -4, so add inserts at index 3, after the 7s.
        return ~i;
    }

    /**
     * Same search as indexOfHashed, fixed to hash 0 and testing for null by identity, since null
     * has no equals method.
     */
    public final int indexOfNull()
    {
        final int size = this.size;
        if (size == 0)
        {
            return -1;
        }
        final int index = ArrayHelpers.binarySearch(hashes, size, 0);
        if (index < 0)
        {
            return index;
        }
        if (values[index] == null)
        {
            return index;
        }
        int i;
        for (i = index + 1; i < size && hashes[i] == 0; ++i)
        {
            if (values[i] == null)
            {
                return i;
            }
        }
        for (int j = index - 1; j >= 0 && hashes[j] == 0; --j)
        {
            if (values[j] == null)
            {
                return j;
            }
        }
        return ~i;
    }

    /**
     * Sum of the stored hashes, with null counting as 0. This follows the Set contract of summing
     * element hash codes, so it agrees with other Set implementations holding the same elements.
     */
    @Override
    public final int hashCode()
    {
        final int[] values = this.hashes;
        final int l = this.size;
        int hash = 0;
        for (int i = 0; i < l; ++i)
            hash += values[i];
        return hash;
    }

    @Override
    public final boolean isEmpty()
    {
        return size <= 0;
    }

    @Override
    public final Iterator iterator()
    {
        // The MapViews object and its CollectionView are each created once, on the first call, and
        // reused by later calls.
        if (collectionView == null)
        {
            collectionView = new MapViews(this, 1);
        }
        final MapViews map = collectionView;
        if (((CollectionView) map.wrappedItems) == null)
        {
            map.wrappedItems = new CollectionView(map, 1);
        }
        return ((CollectionView) map.wrappedItems).iterator();
    }

    /**
     * Removes the entry at index n, which must be below size. Removing the last remaining entry
     * sends the arrays to the pool and resets to the empty arrays. Otherwise entries shift left in
     * place, unless the arrays exceed 8 slots and fewer than a third are used; then smaller arrays
     * are allocated and the survivors are copied around the gap.
     */
    public final void removeAt(final int n)
    {
        final Object[] values2 = values;
        final Object o = values2[n];
        final int size = this.size;
        if (size <= 1)
        {
            recycleArrays(hashes, values2, size);
            hashes = ObjectArraySet.EMPTY_HASHES;
            values = ObjectArraySet.EMPTY_VALUES;
            this.size = 0;
        }
        else
        {
            final int[] values = this.hashes;
            // Example: capacity 30 holding 9 entries. 9 is below 30 / 3 = 10, so new arrays of 9 +
            // 4 = 13 slots are allocated; a set of 8 or fewer entries shrinks to 8 slots.
            if (values.length <= 8 || size >= values.length / 3)
            {
                final int size2 = this.size - 1;
                this.size = size2;
                if (n < size2)
                {
                    System.arraycopy(values, n + 1, values, n, size2 - n);
                    final Object[] values3 = this.values;
                    System.arraycopy(values3, n + 1, values3, n, this.size - n);
                }
                // Clears the vacated last slot so the removed reference is not kept alive.
                this.values[this.size] = null;
            }
            else
            {
                int n2 = 8;
                if (size > 8)
                {
                    n2 = size + (size >> 1);
                }
                // The old arrays are longer than 8 on this path, so they could never be pooled.
                allocArrays(n2);
                --this.size;
                if (n > 0)
                {
                    System.arraycopy(values, 0, this.hashes, 0, n);
                    System.arraycopy(values2, 0, this.values, 0, n);
                }
                if (n < this.size)
                {
                    System.arraycopy(values, n + 1, this.hashes, n, this.size - n);
                    System.arraycopy(values2, n + 1, this.values, n, this.size - n);
                }
            }
        }
    }

    /**
     * Pools the pair only when the int array has length 4 or 8 and that pool holds fewer than
     * CACHE_SIZE pairs; otherwise it does nothing. The Object array becomes the new chain head,
     * with slot 0 linking the previous head and slot 1 holding the int array. Slots 2 through i -
     * 1 are nulled so pooled arrays drop their element references.
     */
    public static void recycleArrays(final int[] array, final Object[] array2, final int i)
    {
        if (array.length == 8)
        {
            synchronized (ObjectArraySet.class)
            {
                if (ObjectArraySet.cachedArrays8Size < CACHE_SIZE)
                {
                    array2[0] = ObjectArraySet.cachedArrays8;
                    array2[1] = array;
                    for (int n = i - 1; n >= 2; --n)
                    {
                        array2[n] = null;
                    }
                    ObjectArraySet.cachedArrays8 = array2;
                    ++ObjectArraySet.cachedArrays8Size;
                }
            }
        }
        else if (array.length == 4)
        {
            synchronized (ObjectArraySet.class)
            {
                if (ObjectArraySet.cachedArrays4Size < CACHE_SIZE)
                {
                    array2[0] = ObjectArraySet.cachedArrays4;
                    array2[1] = array;
                    for (int n2 = i - 1; n2 >= 2; --n2)
                    {
                        array2[n2] = null;
                    }
                    ObjectArraySet.cachedArrays4 = array2;
                    ++ObjectArraySet.cachedArrays4Size;
                }
            }
        }
    }

    @Override
    public final boolean remove(final Object o)
    {
        final int indexOf = indexOf(o);
        if (indexOf >= 0)
        {
            removeAt(indexOf);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(final Collection collection)
    {
        final Iterator<Object> iterator = collection.iterator();
        boolean b = false;
        while (iterator.hasNext())
            b |= remove(iterator.next());
        return b;
    }

    @Override
    public final boolean retainAll(final Collection collection)
    {
        boolean b = false;
        // Walks from the end so that removeAt's left shift never moves an unchecked entry into an
        // index that has already been checked.
        for (int i = size - 1; i >= 0; --i)
        {
            if (!collection.contains(values[i]))
            {
                removeAt(i);
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int size()
    {
        return size;
    }

    @Override
    public final Object[] toArray()
    {
        final int size = this.size;
        final Object[] destination = new Object[size];
        System.arraycopy(values, 0, destination, 0, size);
        return destination;
    }

    @Override
    public final Object[] toArray(Object[] destination)
    {
        // Follows the Collection.toArray contract. A too-small array is replaced by a new one of
        // the same component type, and when there is spare room the slot after the last element is
        // set to null.
        if (destination.length < size)
        {
            destination = (Object[]) Array.newInstance(destination.getClass().getComponentType(), size);
        }
        System.arraycopy(values, 0, destination, 0, size);
        if (destination.length > size)
            destination[size] = null;
        return destination;
    }

    @Override
    public final String toString()
    {
        if (isEmpty())
        {
            return "{}";
        }
        // Initial capacity assumes about 14 characters per element.
        final StringBuilder sb = new StringBuilder(size * 14);
        sb.append('{');
        for (int i = 0; i < size; ++i)
        {
            if (i > 0)
            {
                sb.append(", ");
            }
            final Object value = values[i];
            // A set that contains itself prints a placeholder instead of recursing into its own
            // toString.
            if (value != this)
            {
                sb.append(value);
            }
            else
            {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Capacity 0 shares the static empty arrays without allocating; a capacity of 4 or 8 may be
     * taken from the pool.
     */
    public ObjectArraySet(final int n)
    {
        if (n == 0)
        {
            hashes = ObjectArraySet.EMPTY_HASHES;
            values = ObjectArraySet.EMPTY_VALUES;
        }
        else
        {
            allocArrays(n);
        }
        size = 0;
    }
}
