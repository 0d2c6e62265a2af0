/*
 * Base for read-only collections: every mutating method throws UnsupportedOperationException, and
 * subclasses supply size, contains, hasElements and fillArray. The toArray methods build arrays
 * through two hooks: fillArray writes elements into a given array, while getInternalArray with
 * getFromIndex and getToIndex lets a subclass that has a backing array copy a slice of it.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object object);

    public int getFromIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returning null sends toArray down the allocate-and-fill path; a subclass that returns an
     * array must also override both index methods, since the defaults throw.
     */
    public Object[] getInternalArray() {
        return null;
    }

    public int getToIndex() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean hasElements();

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] a) {
        // The getClass call makes a null array argument fail with NullPointerException before any
        // other work.
        a.getClass();
        int size = size();
        // When the array is too small, a backing array is copied over the index range directly;
        // otherwise a new array of the same component type is made. When the array has room to
        // spare, the slot right after the last element is set to null. For example, with size 3
        // and length 5, index 3 becomes null and fillArray writes indices 0 to 2.
        if (a.length < size) {
            Object[] internalArray = getInternalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, getFromIndex(), getToIndex(), a.getClass());
            }
            a = (Object[]) Array.newInstance(a.getClass().getComponentType(), size);
        } else if (a.length > size) {
            a[size] = null;
        }
        fillArray(a);
        return a;
    }

    public abstract int fillArray(Object[] objArr);

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
