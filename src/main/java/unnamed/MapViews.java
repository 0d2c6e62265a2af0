package unnamed;

/**
 * The entry, key and value views of an array map, reaching the map's storage directly.
 */
public final class MapViews extends MapViewsBase {
    public final SimpleMap map;
    public final int kind;

    public MapViews(SimpleMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object getElement(int index, int offset) {
        return map.array[(index << 1) + offset];
    }

    @Override
    public int getSize() {
        return map.size;
    }

    @Override
    public int indexOfKey(Object key) {
        return map.indexOfKey(key);
    }

    @Override
    public int indexOfValue(Object value) {
        return map.indexOfValue(value);
    }

    @Override
    public SimpleMap getHost() {
        return map;
    }

    @Override
    public void setValue(Object key, Object value) {
        map.put(key, value);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        return map.setValueAt(index, value);
    }

    @Override
    public void removeAt(int index) {
        map.removeAt(index);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
