package unnamed;

import java.util.HashMap;

/**
 * The values of a message's fields (extensions), by field descriptor.
 */
public final class FieldSet {
    public final HashMap<DescriptorHolder, Object> fields = new HashMap<>();

    public void setField(DescriptorHolder field, Object value) {
        fields.put(field, value);
    }

    public Object getField(DescriptorHolder field) {
        return fields.get(field);
    }

    public boolean hasField(DescriptorHolder field) {
        return fields.containsKey(field);
    }
}
