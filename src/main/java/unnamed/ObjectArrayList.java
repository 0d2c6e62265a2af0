/*
 * Array-backed random-access list. The array's length is its capacity and size counts the live
 * elements, so slots at index size and above are not part of the list. Each mutator first calls
 * checkMutable and bumps modCount, and the backing array grows by about half when it is full.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractObjectList implements RandomAccess {
    /**
     * Shared empty instance; the static block marks it immutable, so its mutators fail in
     * checkMutable.
     */
    public static final ObjectArrayList EMPTY = new ObjectArrayList(0, new Object[0]);

    public Object[] array;

    public int size;

    static {
        EMPTY.isMutable = false;
    }

    public ObjectArrayList(int i, Object[] objArr) {
        array = objArr;
        size = i;
    }

    @Override
    public final ObjectList mutableCopyWithCapacity(int i) {
        // The copy keeps the current size with capacity i; for example, size 4 and i 10 give four
        // elements in a 10-slot array, and i below size is rejected.
        if (i < size) {
            throw new IllegalArgumentException();
        }
        return new ObjectArrayList(size, Arrays.copyOf(array, i));
    }

    /**
     * The bound is exclusive for reads and writes, while add at an index also accepts i equal to
     * size.
     */
    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(i));
        }
    }

    @Override
    public final boolean add(Object obj) {
        checkMutable();
        int i = size;
        Object[] objArr = array;
        if (i == objArr.length) {
            // Grows to 1.5 times plus one; for example, a full 10-slot array becomes 16 slots.
            array = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        Object[] objArr2 = array;
        int i2 = size;
        size = i2 + 1;
        objArr2[i2] = obj;
        modCount++;
        return true;
    }

    @Override
    public final void add(int i, Object obj) {
        int i2;
        checkMutable();
        if (i < 0 || i > (i2 = size)) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(i));
        }
        Object[] objArr = array;
        if (i2 < objArr.length) {
            // With spare room, elements from i onward shift right by one in place to open slot i.
            System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
        } else {
            // When full, the elements are copied into a larger array around a gap at i, which also
            // grows by the same 1.5 times plus one rule.
            Object[] objArr2 = new Object[((i2 * 3) / 2) + 1];
            System.arraycopy(objArr, 0, objArr2, 0, i);
            System.arraycopy(array, i, objArr2, i + 1, size - i);
            array = objArr2;
        }
        array[i] = obj;
        size++;
        modCount++;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return array[i];
    }

    @Override
    public final Object remove(int i) {
        checkMutable();
        ensureIndexInRange(i);
        Object[] objArr = array;
        Object obj = objArr[i];
        int i2 = size;
        // Removing the last element needs no shift, so the copy is skipped.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, i2 - i - 1);
        }
        size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        checkMutable();
        ensureIndexInRange(i);
        Object[] objArr = array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        modCount++;
        return obj2;
    }

    public final String makeOutOfBoundsExceptionMessage(int i) {
        int i2 = size;
        return new StringBuilder(35).append("Index:").append(i).append(", Size:").append(i2).toString();
    }

    @Override
    public final int size() {
        return size;
    }
}
