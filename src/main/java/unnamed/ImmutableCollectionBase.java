/*
 * Base for immutable sets that supplies table sizing for hash-based subclasses, Set equality by
 * size and containment, a set-style hash code and a lazily built list view. asList stores its
 * result in cachedAsList, so createAsList runs once per instance while the field stays set.
 * Because the cache is transient, a deserialized copy starts with it null and rebuilds it on the
 * first asList call.
 */
package unnamed;

import java.util.Set;

public abstract class ImmutableCollectionBase extends ReadOnlyCollection implements Set {

    public static final int EMPTY_HASH;
    public transient ImmutableList cachedAsList;

    static {
        EMPTY_HASH = 0;
    }

    // Smallest power-of-two table size that keeps the load factor below 0.7.
    public static int chooseTableSize(int setSize) {
        int tableSize;
        // Clamping means 0 or 1 still gets a table: 2 gives highestOneBit(1) << 1 = 2, then 2 *
        // 0.7 = 1.4 < 2, so the loop doubles it to 4.
        setSize = Math.max(setSize, 2);
        // Inputs this large skip the doubling loop, which would have to reach 2^30: sizes below
        // 2^30 are capped at 2^30 and sizes from 2^30 up are rejected.
        if (setSize >= 751619276) {
            boolean out = setSize >= 1073741824 ? false : true;
            if (out) {
                return 1073741824;
            }
            throw new IllegalArgumentException("collection too large");
        }

        // Example: 12 gives highestOneBit(11) = 8, shifted to 16; 16 * 0.7 = 11.2 < 12, so the
        // loop doubles to 32.
        tableSize = Integer.highestOneBit(setSize - 1) << 1;
        while (tableSize * 0.7 < setSize) {
            tableSize <<= 1;
        }
        return tableSize;
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = true;

        if (object == this) {
            return true;
        }
        // Two partial views with different hashes cannot hold the same elements, so this check
        // skips the containment scan.
        if (object instanceof ImmutableCollectionBase
                && isPartialView()
                && ((ImmutableCollectionBase) object).isPartialView()
                && hashCode() != object.hashCode()) {
            return false;
        }
        if (this != object) {

            if (object instanceof Set) {
                Set otherSet = (Set) object;
                try {
                    // For sets, equal sizes plus containsAll in one direction imply containment
                    // both ways.
                    return size() == otherSet.size()
                            && containsAll(otherSet);
                } catch (NullPointerException |
                         ClassCastException t) {
                    // the other set may reject our elements in containsAll
                    return false;
                }
            }
            return false;
        }
        return isEqual;
    }

    public ImmutableList asList() {
        ImmutableList list = cachedAsList;
        if (list == null) {
            list = createAsList();
            cachedAsList = list;
        }
        return list;
    }

    public ImmutableList createAsList() {
        Object[] elements = toArray();

        ListIndexIterator dummyIterator = ImmutableList.EMPTY_ITERATOR;
        int size = elements.length;

        // An empty snapshot maps to the shared EMPTY constant, and any other toArray snapshot
        // backs a new list.
        return size == 0 ? EmptyImmutableList.EMPTY : new EmptyImmutableList(size, elements);
    }

    public boolean isPartialView() {
        return this instanceof SmallImmutableSet;
    }

    @Override
    public int hashCode() {
        return Hashing.setHashCode(this);
    }
}
