/*
 * Adapts an existing Iterator to ItemSequence. Each call returns the same iterator object, so the
 * sequence can be walked only once in total.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper implements ItemSequence {
    public final Iterator iterator;

    public IteratorWrapper(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
