package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The values of a message's fields (extensions), by field descriptor; a repeated field holds a
 * list. Also reads one primitive value of a given wire field type.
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

    public void clearField(DescriptorHolder field) {
        fields.remove(field);
    }

    /** Adds a value to a repeated field, whose value is a list. */
    public void addRepeatedField(DescriptorHolder field, Object value) {
        Object current = fields.get(field);
        List list;
        if (current instanceof List) {
            list = (List) current;
        } else {
            list = new ArrayList();
            fields.put(field, list);
        }
        list.add(value);
    }

    /**
     * Reads one value of a primitive type. Groups and messages are not primitive and are
     * refused. With checkUtf8 a string that is not valid UTF-8 is refused.
     */
    public static Object readPrimitiveField(CodedInputStream input, WireFieldType type,
            boolean checkUtf8) {
        switch (type) {
            case DOUBLE:
                return Double.longBitsToDouble(input.readRawLittleEndian64());
            case FLOAT:
                return Float.intBitsToFloat(input.readRawLittleEndian32());
            case INT64:
            case UINT64:
                return input.readRawVarint64();
            case INT32:
                return input.readInt32();
            case FIXED64:
                return input.readFixed64();
            case FIXED32:
                return input.readFixed32();
            case BOOL:
                return input.readBool();
            case STRING: {
                ByteString bytes = input.readBytes();
                if (checkUtf8 && !bytes.isValidUtf8()) {
                    throw new IllegalArgumentException("Protocol message had invalid UTF-8.");
                }
                return bytes.toStringUtf8();
            }
            case BYTES:
                return input.readBytes();
            case UINT32:
                return input.readUInt32();
            case ENUM:
                return input.readEnum();
            case SFIXED32:
                return input.readRawLittleEndian32();
            case SFIXED64:
                return input.readRawLittleEndian64();
            case SINT32: {
                int n = input.readRawVarint32();
                return (n >>> 1) ^ -(n & 1);
            }
            case SINT64: {
                long n = input.readRawVarint64();
                return (n >>> 1) ^ -(n & 1);
            }
            default:
                throw new IllegalArgumentException("readPrimitiveField() cannot handle " + type);
        }
    }
}
