package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

/**
 * Base of the generated message classes: a message is immutable once built, knows its accessor
 * table, and is Java-serialized as its wire-format bytes.
 */
public abstract class AbstractMessage implements MessageLite, SmsRecordOrBuilder, Serializable {
    private static final long serialVersionUID = 1L;

    public AbstractMessage() {
    }

    /**
     * Used by the builders' buildPartial; the argument only tells this constructor apart.
     */
    public AbstractMessage(int unused) {
    }

    /**
     * The table that reaches this message's fields through their descriptors.
     */
    public abstract DescriptorType getFieldAccessorTable();

    @Override
    public MessageDescriptor getDescriptorForType() {
        return getFieldAccessorTable().descriptor;
    }

    @Override
    public boolean hasField(DescriptorHolder field) {
        return DescriptorType.accessorFor(getFieldAccessorTable(), field).has(this);
    }

    /**
     * The set fields by descriptor, in descriptor order: a repeated field when not empty, any other
     * when set.
     */
    @Override
    public TreeMap getAllFields() {
        TreeMap fields = new TreeMap();
        for (Object item : getDescriptorForType().getFields()) {
            DescriptorHolder field = (DescriptorHolder) item;
            FieldAccessor accessor = DescriptorType.accessorFor(getFieldAccessorTable(), field);
            if (field.isRepeated()) {
                List value = (List) accessor.get(this);
                if (!value.isEmpty()) {
                    fields.put(field, value);
                }
            } else if (accessor.has(this)) {
                fields.put(field, accessor.get(this));
            }
        }
        return fields;
    }

    /**
     * The fields read that this message type does not know; a message class that keeps them
     * overrides this, the others keep none.
     */
    public UnknownFieldSets getUnknownFields() {
        return UnknownFieldSets.DEFAULT_INSTANCE;
    }

    /**
     * The message in the wire format.
     */
    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutput output = new CodedOutput(result);
        writeTo(output);
        output.checkNoSpaceLeft();
        return result;
    }

    /**
     * Java serialization writes the wire-format bytes in place of the fields.
     */
    public Object writeReplace() {
        return new SerializedForm(this);
    }

    /**
     * The serialized stand-in of a message: its class and its bytes, parsed back on reading.
     */
    static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0L;
        private final Class messageClass;
        private final byte[] bytes;

        SerializedForm(AbstractMessage message) {
            this.messageClass = message.getClass();
            this.bytes = message.toByteArray();
        }

        Object readResolve() {
            try {
                MessageLite empty = (MessageLite) this.messageClass.getDeclaredConstructor().newInstance();
                MessageOrBuilder builder = empty.newBuilderForType();
                builder.parsePartialFrom(new CodedInputStream(this.bytes), FrozenMap.EMPTY);
                return builder.buildPartial();
            } catch (ReflectiveOperationException | IOException e) {
                throw new RuntimeException("Unable to understand proto buffer", e);
            }
        }
    }
}
