package unnamed;

import java.util.List;

/**
 * Reaches the fields of one message type, and of its builder, through their descriptors: one
 * FieldAccessor per field, built from the field's camel-case name.
 */
public final class DescriptorType {
    public final MessageDescriptor descriptor;
    public final String[] camelCaseNames;
    public Class messageClass;
    public Class builderClass;
    private FieldAccessor[] accessors;

    public DescriptorType(MessageDescriptor descriptor, String[] camelCaseNames, Class messageClass, Class builderClass) {
        this.descriptor = descriptor;
        this.camelCaseNames = camelCaseNames;
        this.messageClass = messageClass;
        this.builderClass = builderClass;
    }

    /**
     * Builds the accessors on first use, for the given message and builder classes.
     */
    public DescriptorType ensureFieldAccessorsInitialized(Class messageClass, Class builderClass) {
        synchronized (this) {
            if (this.accessors == null) {
                this.messageClass = messageClass;
                this.builderClass = builderClass;
                List fields = this.descriptor.getFields();
                FieldAccessor[] built = new FieldAccessor[this.camelCaseNames.length];
                for (int i = 0; i < built.length; i++) {
                    DescriptorHolder field = (DescriptorHolder) fields.get(i);
                    built[i] = new FieldAccessor(this.camelCaseNames[i], field.isRepeated(), messageClass, builderClass);
                }
                this.accessors = built;
            }
        }
        return this;
    }

    /**
     * The accessor of field, which must belong to the table's message type.
     */
    public static FieldAccessor accessorFor(DescriptorType table, DescriptorHolder field) {
        table.ensureFieldAccessorsInitialized(table.messageClass, table.builderClass);
        int index = table.descriptor.getFields().indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException("FieldDescriptor does not match message type.");
        }
        return table.accessors[index];
    }
}
