package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The descriptor of an enum type: its name, its file, and its values; a value is found by number
 * through the file's pool.
 */
public final class EnumType implements FieldDescriptor {
    public final String fullName;
    public final MessageDescriptor.FileRef file;
    public final ArrayList values = new ArrayList();

    public EnumType(String fullName, MessageDescriptor.FileRef file) {
        this.fullName = fullName;
        this.file = file;
    }

    /** Adds a value and makes it findable by number in the file's pool. */
    public EnumValue addValue(String name, int number) {
        EnumValue value = new EnumValue(this, name, number);
        values.add(value);
        file.pool.enumValuesByNumber.put(new FieldNumberKey(this, number), value);
        return value;
    }

    public List getValues() {
        return Collections.unmodifiableList(values);
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public MessageDescriptor.FileRef getFile() {
        return file;
    }
}
