/*
 * A bounded linked queue of nodes, guarded by a single lock shared with its base class. offer
 * appends at the tail and signals notEmpty to wake one waiter. remove takes an item through
 * dequeue and throws when nothing comes back.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.concurrent.locks.ReentrantLock;

public final class NodeBlockingQueue extends AbstractNodeQueue {
    private static final long serialVersionUID = -4114786347960826192L;

    @Override
    public final boolean offer(Object obj) {
        // Forces a NullPointerException for a null item before the lock is taken.
        obj.getClass();
        DocumentNode node = new DocumentNode(obj);
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A full queue rejects the item at once instead of waiting.
            if (this.count >= capacity) {
                reentrantLock.unlock();
                return false;
            }
            DocumentNode node2 = this.tail;
            node.prev = node2;
            this.tail = node;
            if (head == null) {
                head = node;
            } else {
                node2.next = node;
            }
            this.count++;
            this.notEmpty.signal();
            reentrantLock.unlock();
            return true;
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }

    @Override
    public final Object remove() {
        Object item;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            item = dequeue();
        } finally {
            reentrantLock.unlock();
        }
        // A null result from dequeue becomes NoSuchElementException, which is thrown only after
        // the lock is released.
        if (item == null) {
            throw new NoSuchElementException();
        }
        return item;
    }
}
