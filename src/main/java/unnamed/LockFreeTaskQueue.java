/*
 * Producers call addLast, which reserves a slot by advancing the tail in the packed state with a
 * compare-and-set and then stores the element; consumers call removeFirstOrNull, which reads the
 * head slot and advances the head the same way. addLast returns 0 when the element was stored, 1
 * when the queue is full or frozen and 2 when it is closed. When addLast returns 1 or
 * removeFirstOrNull returns the marker, allocateNext gives the queue that follows: it freezes this
 * one and links a larger copy through _next.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

/**
 * Lock-free task queue backed by a ring buffer. Once frozen, its contents are handed
 * over to a copy with twice the capacity.
 *
 * The state packs the head index (bits 0-29), the tail index (bits 30-59),
 * the frozen flag (bit 60) and the closed flag (bit 61).
 */
public final class LockFreeTaskQueue
{
    /**
     * Returned by removeFirstOrNull in place of an element once this queue is frozen.
     */
    public static final Symbol removeFrozenMarker = new Symbol("REMOVE_FROZEN", 2);
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class,"_next");
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeTaskQueue.class, "_state");

    public final int capacity;
    public final int mask;

    public final boolean singleConsumer;

    public final AtomicReferenceArray array;

    @NotNull
    private volatile long _state;

    @NotNull
    private volatile Object _next;

    public LockFreeTaskQueue(int capacity, boolean singleConsumer)
    {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        // mask maps an unbounded index to a slot, which works only because capacity is a power of
        // two, checked below.
        this.mask = this.capacity - 1;
        this._next = null;
        this._state = 0L;

        this.array = new AtomicReferenceArray(this.capacity);
        int value = this.mask;
        boolean ok = false;

        // Indices are kept in 30 bits, so the mask must fit that range.
        if (value <= 1073741823)
        {
            ok = true;
        }

        if (!ok)
        {
            throw new IllegalStateException("Check failed.".toString());
        }
        else
        {
            value = this.capacity;
            ok = false;

            // A power of two shares no bits with itself minus one: capacity 8 passes (8 & 7 = 0),
            // capacity 6 fails (6 & 5 = 4).
            if ((value & this.mask) == 0)
            {
                ok = true;
            }

            if (!ok)
            {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }

    public final int addLast(Object element)
    {
        long prevState;
        int result;
        int head;
        int tail;
        int mask;

        while (true)
        {
            prevState = this._state;
            // Either the frozen or the closed flag stops adding; closed takes precedence and
            // yields 2.
            if ((3458764513820540928L & prevState) != 0L)
            {
                if ((2305843009213693952L & prevState) != 0L)
                {
                    result = 2;
                }
                else
                {
                    result = 1;
                }

                return result;
            }

            head = (int)((prevState & 1073741823L) >> 0);
            tail = (int)((prevState & 1152921503533105152L) >> 30);
            mask = this.mask;

            // The full test leaves two slots unused: with capacity 8, head 0 and tail 6, (6 + 2) &
            // 7 equals 0, so 1 is returned and the queue holds at most 6 elements.
            if ((tail + 2 & mask) == (head & mask))
            {
                return 1;
            }

            if (!this.singleConsumer)
            {
                // With several consumers, a non-null slot at the tail means a consumer has
                // advanced the head but not yet cleared that slot. Queues below 1024 report full
                // at once; larger ones retry only while at most half full.
                if (this.array.get(tail & mask) != null)
                {
                    int capacity = this.capacity;

                    if (capacity < 1024)
                    {
                        return 1;
                    }

                    if ((tail - head & 1073741823) <= capacity >> 1)
                    {
                        continue;
                    }

                    return 1;
                }
            }

            // Reserves the slot by advancing the tail, wrapping at 30 bits, while keeping the head
            // and flags; the element is stored only after this, which is why consumers can find a
            // reserved slot still null.
            if (stateUpdater.compareAndSet(this, prevState, prevState & -1152921503533105153L | (long)(tail + 1 & 1073741823) << 30))
            {
                this.array.set(tail & this.mask, element);
                LockFreeTaskQueue  cur = this;

                do
                {
                    // If the queue was frozen between the reservation and the store, the copy may
                    // hold an IndexMarker for this tail instead of the element; it is replaced
                    // there, and the chain of copies is followed in case that copy was frozen too.
                    // Any other content ends the loop.
                    if ((cur._state & 1152921504606846976L) != 0L)
                    {
                        cur = cur.allocateNext();
                        AtomicReferenceArray nextArray = cur.array;
                        int index = cur.mask & tail;
                        Object current = nextArray.get(index);

                        if (current instanceof IndexMarker && ((IndexMarker)current).index == tail)
                        {
                            nextArray.set(index, element);
                        }
                        else
                        {
                            cur = null;
                        }

                        if (cur != null)
                        {
                            continue;
                        }
                    }

                    return 0;
                }
                while (true);
            }
        }
    }

    /**
     * Closes this queue for further addLast attempts.
     * Returns `true` if the queue is closed afterwards,
     * `false` if this queue was already frozen.
     */
    public final boolean close()
    {
        long oldState;

        do
        {
            oldState = this._state;
            // The closed check comes first, so a queue that is both closed and frozen still
            // returns true.
            if ((oldState & 2305843009213693952L) != 0L)
            {
                return true;
            }

            if ((oldState & 1152921504606846976L) != 0L)
            {
                return false;
            }
        }
        while (!stateUpdater.compareAndSet(this,oldState ,oldState | 2305843009213693952L));

        return true;
    }

    /**
     * Removes the first element. Returns null when no element is available
     * and the frozen marker when the queue is frozen.
     */
    public final Object removeFirstOrNull()
    {
        Object result;

        long oldState;
        long newHead;
        int head;
        int mask;

        while (true)
        {
            oldState = this._state;

            // A frozen queue hands out nothing more; its remaining elements live on in the copy
            // made by allocateNext.
            if ((oldState & 1152921504606846976L) != 0L)
            {
                return removeFrozenMarker;
            }

            head = (int)((oldState & 1073741823L) >> 0);
            mask = this.mask;

            // Head and tail on the same slot means there is nothing to take.
            if ((int)((oldState & 1152921503533105152L) >> 30 & (long)mask) == (head & mask))
            {
                return null;
            }

            result = this.array.get(head & mask);

            // A null slot is a reserved tail whose element is not stored yet: several consumers
            // spin until it appears, a single consumer gives up with null.
            if (result == null)
            {
                if (!this.singleConsumer)
                {
                    continue;
                }

                return null;
            }

            // An IndexMarker stands in, after a freeze, for a slot whose producer has not stored
            // its element yet, so nothing is ready to take.
            if (result instanceof IndexMarker)
            {
                return null;
            }

            newHead = (long)(head + 1 & 1073741823) << 0;

            // With several consumers a failed compare-and-set means another thread may have taken
            // the element, so the whole read restarts. With a single consumer only producers or a
            // freeze can change the state, so the element just read is still its own and only the
            // head move is repeated below.
            if (!stateUpdater.compareAndSet(this, oldState, oldState & -1073741824L | newHead))
            {
                if (!this.singleConsumer)
                {
                    continue;
                }

                break;
            }

            this.array.set(this.mask & head, null);
            return result;
        }

        // single consumer: retry moving the head, following frozen copies
        LockFreeTaskQueue cur = this;

        do
        {
            oldState = cur._state;
            head = (int)((oldState & 1073741823L) >> 0);

            // When frozen, the same head move is applied to the copy, which keeps this queue's
            // head and tail, and the slot cleared is the copy's.
            if ((oldState & 1152921504606846976L) != 0L)
            {
                cur = cur.allocateNext();
                continue;
            }

            if (!stateUpdater.compareAndSet(cur, oldState, oldState & -1073741824L | newHead))
            {
                continue;
            }

            cur.array.set(cur.mask & head, null);
            cur = null;
        }
        while (cur != null);

        return result;
    }

    public final int size()
    {
        long state = this._state;
        int head = (int)((state & 1073741823L) >> 0);
        int tail = (int)((state & 1152921503533105152L) >> 30);
        // Subtracting and masking to 30 bits handles wrap-around: head 2^30 - 2 and tail 1 give a
        // size of 3.
        return tail - head & 1073741823;
    }

    public final boolean isEmpty()
    {
        long state = this._state;
        int head = (int)((state & 1073741823L) >> 0);
        int tail = (int)((state & 1152921503533105152L) >> 30);
        return head == tail;
    }

    public final LockFreeTaskQueue allocateNext()
    {
        LockFreeTaskQueue next;

        while (true)
        {
            long state = this._state;

            // The frozen flag is set first; after that no compare-and-set against the old state
            // can succeed, so head and tail stay fixed while copying.
            if ((state & 1152921504606846976L) == 0L)
            {
                long update = state | 1152921504606846976L;

                if (!stateUpdater.compareAndSet(this, state, update))
                {
                    continue;
                }

                state = update;
            }

            next = (LockFreeTaskQueue)this._next;
            // Another thread already built the copy, so it is reused.
            if (next != null)
            {
                return next;
            }

            AtomicReferenceFieldUpdater nextUpdater = LockFreeTaskQueue.nextUpdater;
            // The copy has twice the capacity and holds every element from head to tail at the
            // same absolute indices under its larger mask.
            next = new LockFreeTaskQueue(this.capacity * 2, this.singleConsumer);
            int head = (int)((state & 1073741823L) >> 0);
            int tail = (int)((state & 1152921503533105152L) >> 30);
            Object holder;

            while((head & this.mask) != (tail & this.mask))
            {
                holder = this.array.get(head & this.mask);
                // A reserved slot whose element is not stored yet becomes an IndexMarker carrying
                // its index, which addLast later swaps for the element.
                if (holder == null)
                {
                    holder = new IndexMarker(head);
                }

                next.array.set(next.mask & head, holder);
                head++;
            }

            // the copy keeps head and tail but is not frozen
            next._state = state & -1152921504606846977L;

            // Only one copy is installed; a thread that loses the race drops its own copy, and the
            // outer loop returns the winner from _next.
            while (!nextUpdater.compareAndSet(this, null, next) && nextUpdater.get(this) == null)
            {
            }
        }
    }
}
