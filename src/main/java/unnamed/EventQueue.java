package unnamed;

import java.util.ArrayDeque;

/**
 * A session's queue of pending events, first in first out; safe to use from several threads.
 */
public final class EventQueue {
    private final ArrayDeque<Object> events = new ArrayDeque<>();

    public synchronized void add(Object event) {
        events.addLast(event);
    }

    /** The oldest event, removed; null when empty. */
    public synchronized Object poll() {
        return events.pollFirst();
    }

    public synchronized int size() {
        return events.size();
    }

    public synchronized boolean isEmpty() {
        return events.isEmpty();
    }

    public synchronized void clear() {
        events.clear();
    }
}
