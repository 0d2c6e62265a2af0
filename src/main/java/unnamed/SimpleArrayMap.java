package unnamed;

/**
 * The typed form of SimpleMap, which the app's array maps build on.
 */
public class SimpleArrayMap<K, V> extends SimpleMap {
    public SimpleArrayMap() {
    }

    public SimpleArrayMap(int capacity) {
        super(capacity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return (V) super.get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V put(Object key, Object value) {
        return (V) super.put(key, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getOrDefault(Object key, Object defaultValue) {
        return (V) super.getOrDefault(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        return (V) super.remove(key);
    }
}
