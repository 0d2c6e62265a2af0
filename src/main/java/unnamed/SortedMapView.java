/*
 * Declares an abstract map keyed by Comparable, with index access, insertion, removal, clearing
 * and trimming left for subclasses to implement.
 */
package unnamed;

import java.util.AbstractMap;

public abstract class SortedMapView extends AbstractMap<Comparable<?>, Object> {
    public static final int EMPTY_FLAGS = 0;

    public abstract void clearEntries();

    public abstract int count();

    public abstract Object getAt(int index);

    public abstract Object getValue(Object key);

    public abstract Object insert(Comparable key, Object value);

    public abstract Object removeKey(Object key);

    public abstract void trim();
}
