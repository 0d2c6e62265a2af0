package unnamed;

import java.util.HashMap;

/** The attributes of one manifest element, by name. A missing attribute reads as null or false. */
public final class NodeAttributes {
    public final HashMap<String, String> values = new HashMap<>();

    public final void put(String name, String value) {
        values.put(name, value);
    }

    public final String getString(String name) {
        return values.get(name);
    }

    public final boolean getBoolean(String name) {
        return Boolean.parseBoolean(values.get(name));
    }
}
