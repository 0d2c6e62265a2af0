/*
 * Lock-based compare-and-set for Holder fields. Each CAS method synchronizes on the holder,
 * compares the current field with expect by reference (==, not equals) and writes update only on a
 * match, returning whether it did. The two Waiter setters write their field directly and take no
 * lock.
 */
package unnamed;

public final class FieldUpdater
extends BoxUtils {
    public FieldUpdater() {
        super(0);
    }

    @Override
    public final boolean compareAndSetNode(Holder holder, Node expect, Node update) {
        synchronized (holder) {
            // Identity comparison means an equal but distinct Node object counts as a mismatch and
            // returns false.
            if (holder.listeners == expect) {
                holder.listeners = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetThread(Holder holder, Waiter expect, Waiter update) {
        synchronized (holder) {
            if (holder.waiters == expect) {
                holder.waiters = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetValue(Holder holder, Object expect, Object update) {
        synchronized (holder) {
            if (holder.value == expect) {
                holder.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setFirstLink(Waiter waiter, Waiter next) {
        // This is a plain field write with no lock or CAS.
        waiter.next = next;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
