/*
 * Extends a resource entry with a parent, a count and an array of table maps, copying size, flags
 * and key from a given entry.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class ResourceMapEntry extends ResourceEntry {
    public long parent;
    public long count;
    public ResourceTableMap[] entries;

    public ResourceMapEntry(ResourceEntry entry) {
        this.size = entry.size;
        this.flags = entry.flags;
        this.key = (String) entry.key;
    }

    @Override
    public final String getDisplayValue(SparseArrayHolder2 resourceTable, Locale locale) {
        ResourceTableMap[] maps = this.entries;
        if (maps.length > 0) {
            return maps[0].toString();
        }
        return null;
    }

    @Override
    public final String toString() {
        return "ResourceMapEntry{parent=" + this.parent + ", count=" + this.count + ", resourceTableMaps=" + Arrays.toString(this.entries) + '}';
    }
}
