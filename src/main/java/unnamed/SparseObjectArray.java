/*
 * Maps int keys to objects with two parallel arrays kept sorted by key, where size counts the
 * slots in use. Lookups binary-search the first size keys. put appends at once when the key is
 * larger than the current last one and otherwise falls back to insert, which overwrites, reuses a
 * slot or shifts entries to keep the order. Slots holding the DELETED sentinel count as absent in
 * get and can be refilled by insert.
 */
package unnamed;

public final class SparseObjectArray implements Cloneable {
    public static final Object DELETED = new Object();
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseObjectArray() {
        // Rounds 40 bytes up to the next size of the form (1 << k) - 12. Here k = 6 gives 52, so
        // each array starts with 52 / 4 = 13 slots.
        int initialCapacity = 40;
        int idealIntArraySize = 4;
        while (true) {
            if (idealIntArraySize >= 32) {
                break;
            }
            int idealByteArraySize = (1 << idealIntArraySize) - 12;
            if (initialCapacity <= idealByteArraySize) {
                initialCapacity = idealByteArraySize;
                break;
            }
            idealIntArraySize++;
        }
        int newSize = initialCapacity / 4;
        this.keys = new int[newSize];
        this.values = new Object[newSize];
    }

    @Override
    public final SparseObjectArray clone() {
        try {
            SparseObjectArray clone = (SparseObjectArray) super.clone();
            // Both arrays are cloned, so adding to the copy never changes the original's storage;
            // the stored objects themselves are shared.
            clone.keys = (int[]) this.keys.clone();
            clone.values = (Object[]) this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            AssertionError failure = new AssertionError(e);
            throw failure;
        }
    }

    public final Object get(int paramInt, Integer defaultValue) {
        int valueIndex;
        valueIndex = BackupHelper2.binarySearch(this.keys, this.size, paramInt);
        // A negative search result means the key is absent, and a DELETED slot counts as absent
        // too; both return defaultValue.
        if (valueIndex < 0 || this.values[valueIndex] == DELETED) {
            return defaultValue;
        }

        return this.values[valueIndex];
    }

    public final void insert(int paramInt, Object paramObject) {
        int index = BackupHelper2.binarySearch(this.keys, this.size, paramInt);
        if (index >= 0) {
            this.values[index] = paramObject;
            return;
        }
        // Turns the negative search result into the insertion point. For example, -3 becomes 2.
        index = index ^ (0xffffffff);
        // A DELETED slot at the insertion point is reused without shifting, since putting the key
        // there keeps the keys sorted.
        if (index < this.size && this.values[index] == DELETED) {
            this.keys[index] = paramInt;
            this.values[index] = paramObject;
            return;
        }

        // Grows when full. With size 13, n = 56 rounds up to (1 << 7) - 12 = 116, which gives 29
        // slots; only the old used length is copied.
        if (this.size >= this.keys.length) {
            int n = (this.size + 1) * 4;
            int idealIntArraySize;
            for (idealIntArraySize = 4; idealIntArraySize < 32; idealIntArraySize++) {
                if (n <= (1 << idealIntArraySize) - 12) {
                    n = (1 << idealIntArraySize) - 12;
                    break;
                }
            }

            idealIntArraySize = n / 4;
            int[] arrayOfInt = new int[idealIntArraySize];
            Object[] arrayOfObject = new Object[idealIntArraySize];
            System.arraycopy(this.keys, 0, arrayOfInt, 0, this.keys.length);
            System.arraycopy(this.values, 0, arrayOfObject, 0, this.values.length);
            this.keys = arrayOfInt;
            this.values = arrayOfObject;
        }

        // Shifts the entries from index onward one slot right to open a gap; appending at index ==
        // size needs no shift.
        if (this.size - index != 0) {
            System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
            System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        }
        this.keys[index] = paramInt;
        this.values[index] = paramObject;
        this.size = this.size + 1;
    }

    public final void put(int paramInt, Object paramObject) {
        // Fast path: an empty array, or a key above the current largest, appends without searching
        // and keeps the order.
        if (this.size == 0 || paramInt > this.keys[this.size - 1]) {
            if (this.size >= this.keys.length) {
                int n = (this.size + 1) * 4;
                int idealIntArraySize;
                for (idealIntArraySize = 4; idealIntArraySize < 32; idealIntArraySize++) {
                    if (n <= (1 << idealIntArraySize) - 12) {
                        n = (1 << idealIntArraySize) - 12;
                        break;
                    }
                }

                idealIntArraySize = n / 4;
                int[] arrayOfInt = new int[idealIntArraySize];
                Object[] arrayOfObject = new Object[idealIntArraySize];
                System.arraycopy(this.keys, 0, arrayOfInt, 0, this.keys.length);
                System.arraycopy(this.values, 0, arrayOfObject, 0, this.values.length);
                this.keys = arrayOfInt;
                this.values = arrayOfObject;
            }

            this.keys[this.size] = paramInt;
            this.values[this.size] = paramObject;
            this.size = this.size + 1;
            return;
        }

        // Equal or smaller keys go through insert, so an existing key has its value replaced
        // rather than duplicated.
        insert(paramInt, paramObject);
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // Sized at about 28 characters per entry to limit reallocation.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(this.keys[i]);
            buffer.append('=');
            Object value = this.values[i];
            // A value that is this array itself prints as "(this Map)", so toString doesn't
            // recurse forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
