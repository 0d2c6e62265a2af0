/*
 * Publishes one shared instance lazily: getInstance uses double-checked locking on the class with
 * the volatile cachedInstance, and hands out EMPTY, so every call returns that same object.
 */
package unnamed;

import java.util.Collections;

public final class EmptyMapHolder {
    public EmptyMapHolder() {
        Collections.emptyMap();
    }

    public static EmptyMapHolder getInstance() {
        EmptyMapHolder current = cachedInstance;
        if (current == null) {
            synchronized (EmptyMapHolder.class) {
                current = cachedInstance;
                if (current == null) {
                    current = EMPTY;
                    cachedInstance = current;
                }
            }
        }
        return current;
    }

    public static volatile EmptyMapHolder cachedInstance;
    public static volatile EmptyMapHolder instance;
    public static final EmptyMapHolder EMPTY = new EmptyMapHolder();
}
