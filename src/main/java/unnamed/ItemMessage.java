package unnamed;

/**
 * One asset of an asset response (a group inside ConfigMessage), with 13 optional fields. Each
 * bit of bitField, from 0x1 up to 0x1000, marks one field as set, in declaration order from name
 * through note; the field numbers run from 2 to 14 in the same order. String fields hold a String
 * or the raw ByteString read from the wire.
 */
public final class ItemMessage extends FieldMessage {
    private static final long serialVersionUID = 0L;
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    public int bitField;
    public Object name = "";
    public Object email = "";
    public Object phone = "";
    public Object address = "";
    public Object city = "";
    public Object country = "";
    public long createdAt;
    public long updatedAt;
    public boolean enabled;
    public boolean active;
    public int count;
    public Object tag = "";
    public Object note = "";
    public int memoizedSerializedSize = -1;

    public ItemMessage() {
    }

    public ItemMessage(int unused) {
    }

    private static ByteString bytesOf(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }

    private static int varintFieldSize(int fieldNumber, long value) {
        return CodedOutput.computeTagSize(fieldNumber) + CodedOutput.computeRawVarint64Size(value);
    }

    @Override
    public final void writeTo(CodedOutput output) {
        Object[] texts = {name, email, phone, address, city, country};
        for (int i = 0; i < texts.length; i++) {
            if ((bitField & (1 << i)) != 0) {
                output.writeBytes(i + 2, bytesOf(texts[i]));
            }
        }
        if ((bitField & 0x40) != 0) {
            output.writeInt64(8, createdAt);
        }
        if ((bitField & 0x80) != 0) {
            output.writeInt64(9, updatedAt);
        }
        if ((bitField & 0x100) != 0) {
            output.writeBool(10, enabled);
        }
        if ((bitField & 0x200) != 0) {
            output.writeBool(11, active);
        }
        if ((bitField & 0x400) != 0) {
            output.writeInt32(12, count);
        }
        if ((bitField & 0x800) != 0) {
            output.writeBytes(13, bytesOf(tag));
        }
        if ((bitField & 0x1000) != 0) {
            output.writeBytes(14, bytesOf(note));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        Object[] texts = {name, email, phone, address, city, country};
        for (int i = 0; i < texts.length; i++) {
            if ((bitField & (1 << i)) != 0) {
                size += CodedOutput.computeBytesSize(i + 2, bytesOf(texts[i]));
            }
        }
        if ((bitField & 0x40) != 0) {
            size += varintFieldSize(8, createdAt);
        }
        if ((bitField & 0x80) != 0) {
            size += varintFieldSize(9, updatedAt);
        }
        if ((bitField & 0x100) != 0) {
            size += varintFieldSize(10, 1);
        }
        if ((bitField & 0x200) != 0) {
            size += varintFieldSize(11, 1);
        }
        if ((bitField & 0x400) != 0) {
            size += varintFieldSize(12, count);
        }
        if ((bitField & 0x800) != 0) {
            size += CodedOutput.computeBytesSize(13, bytesOf(tag));
        }
        if ((bitField & 0x1000) != 0) {
            size += CodedOutput.computeBytesSize(14, bytesOf(note));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new RecordBuilder2();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser18;
    }
}
