/*
 * Presents a ReadOnlyMap's entries as a list. Each get builds a new entry from the map's flat
 * key/value array, and each size call reads the map's size.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableMapEntryList extends ReadOnlyList {

    public final ReadOnlyMap map;


    @Override
    public final Object get(int index) {

        ReadOnlyMap readOnlyMap = this.map;

        ArgChecks.checkIndex(index, readOnlyMap.size);

        // Keys sit at even slots with their values right after them, so index 2 reads slots 4 and
        // 5.
        int i = index * 2;

        Object[] keysAndValues = readOnlyMap.keysAndValues;

        return new AbstractMap.SimpleImmutableEntry<>(keysAndValues[i], keysAndValues[i + 1]);

    }



    @Override
    public final boolean isPartial() {

        return true;

    }



    @Override
    public final int size() {

        return this.map.size;

    }



    public ImmutableMapEntryList(ReadOnlyMap readOnlyMap) {

        this.map = readOnlyMap;

    }

}
