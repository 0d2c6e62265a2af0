/*
 * Immutable hash set backed by two arrays: elements holds the members in order for iteration, list
 * views and copying, and table is an open-addressed hash table that contains probes linearly. The
 * hash code is computed by the caller and passed in, and the constructor does not check that the
 * arrays, mask, size and hash agree.
 */
package unnamed;

import java.util.Iterator;

public final class SmallImmutableSet extends ImmutableCollectionBase {
    public static final SmallImmutableSet EMPTY;
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    static {
        // The shared empty set has a null table, which contains treats as holding no members.
        EMPTY = new SmallImmutableSet(0, 0, 0, new Object[0], null);
    }

    public SmallImmutableSet(int hashCodeValue, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.table = table;
        this.mask = mask;
        this.hashCodeValue = hashCodeValue;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        Object[] hashTable = this.table;
        if (hashTable == null) {
            return false;
        }
        // linear probing until an empty slot is reached
        int hashCode = Hashing.hashOf(obj);
        while (true) {
            // Masking keeps the index inside the table and wraps it at the end: with mask 7 and a
            // hash of 13 the probe visits slots 5, 6, 7 and then 0. The loop ends only at a match
            // or a null slot, so the table must always keep at least one empty slot.
            hashCode &= this.mask;
            Object candidate = hashTable[hashCode];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
            hashCode++;
        }
    }

    @Override
    public final ImmutableList createAsList() {
        return this.size == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(this.size, this.elements);
    }

    @Override
    public final Iterator iterator() {
        return (UnmodifiableIterator) asList().iterator();
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        System.arraycopy(this.elements, 0, dst, 0, this.size);
        // Returns size, the index in dst just past the last copied element.
        return 0 + this.size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
