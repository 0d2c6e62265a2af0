/*
 * Recycles PooledValue objects through a shared pool. The pool keeps free instances in a Vector
 * below a position counter.
 */
package unnamed;

import java.util.Vector;

public final class PooledValue {
    public static final ConfirmCallback pool = new ConfirmCallback();

    /** The file path of the cleaner entry. */
    public String title;

    /** Its size in bytes. */
    public double size;

    public String getText() {
        return title;
    }

    // Takes a free instance from the pool, or creates a new one when the pool is empty
    public static PooledValue obtain() {
        ConfirmCallback objectPool = pool;
        Object object;
        // The pool works as a stack: with position 3, obtain returns element 2 and sets position
        // to 2, leaving the slot in the vector. Holding the lock stops two concurrent obtain calls
        // from taking the same slot.
        synchronized (objectPool) {
            int count = objectPool.position;
            if (count == 0) {
                object = null;
            } else {
                Vector vector = (Vector)objectPool.target;
                count--;
                objectPool.position = count;
                object = vector.get(count);
            }
        }
        PooledValue pooledValue1 = (PooledValue)object;
        // A reused object keeps its previous title and size, because nothing resets them.
        if (pooledValue1 != null)
            return pooledValue1;
        return new PooledValue();
    }
}
