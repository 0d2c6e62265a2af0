package unnamed;

/**
 * A pool of at most maxSize spare objects, taken back with release and handed out again with
 * acquire. kind tells what the pool holds (0 solver rows, 1 dependency lists).
 */
public final class FixedCache {
    public final Object[] pool;
    public final int kind;
    public int size;

    public FixedCache(int maxSize, int kind) {
        this.pool = new Object[maxSize];
        this.kind = kind;
    }

    /** A spare object, or null when the pool is empty. */
    public final Object acquire() {
        if (size == 0) {
            return null;
        }
        Object item = pool[--size];
        pool[size] = null;
        return item;
    }

    /** Keeps the object for reuse; false when the pool is full. */
    public final boolean release(Object item) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size < pool.length) {
            pool[size++] = item;
            return true;
        }
        return false;
    }
}
