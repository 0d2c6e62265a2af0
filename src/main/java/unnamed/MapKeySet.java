/*
 * Read-only key set view over an immutable map: iteration and array filling come from the key
 * list, size from the map's entry count, and membership checks ask the map itself.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends ImmutableCollectionBase {

    public final transient ImmutableMapBase map;
    public final transient FrozenList list;

    public MapKeySet(ImmutableMapBase map, KeyListView list) {
        this.map = map;
        this.list = list;
    }

    public final Iterator iterator() {
        return (ReadOnlyIterator) this.list.iterator();
    }

    public final boolean contains(Object object) {
        // A key counts as contained only when the map returns a non-null value for it.
        return this.map.get(object) != null;
    }

    public final int size() {
        return ((ArrayImmutableMap) this.map).entryCount;
    }

    final FrozenList asList() {
        throw null;
    }

    public final int fillArray(Object[] array) {
        return this.list.fillArray(array);
    }

    final boolean hasElements() {
        return true;
    }
}
