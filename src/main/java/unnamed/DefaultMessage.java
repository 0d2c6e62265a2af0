/*
 * Serializes a message with one optional bytes field, number 1, written only when its presence bit
 * is set and always followed by the unknown fields. The serialized size is computed once and
 * cached; writeTo computes it before writing. isInitialized caches and returns true, builders come
 * from ProtoBuilder, and every instance reports the shared default unknown-field set.
 */
package unnamed;

/**
 * Generated protobuf-style message with a single optional bytes field, present when bit 1 of
 * bitField0 is set.
 */
public final class DefaultMessage extends AbstractMessage {

    public static final DefaultMessage DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0L;
    public int bitField0;
    public ByteString fieldValue;
    public byte memoizedIsInitialized;
    public int memoizedSize;

    static {
        DEFAULT_INSTANCE = new DefaultMessage();
        // The default instance's field starts as ByteString.EMPTY.
        DEFAULT_INSTANCE.fieldValue = ByteString.EMPTY;
    }

    public DefaultMessage() {
        // -1 in both memo fields means not yet computed.
        memoizedIsInitialized = -1;
        memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // A value of -1 means the size was never computed. Otherwise the size is computed here and
        // stored in memoizedSize.
        if (memoizedSize != -1) {
            size = memoizedSize;
            return size;
        }
        if ((bitField0 & 1) == 1) {
            size = CodedOutput.computeBytesSize(1, fieldValue);
        } else {
            size = 0;
        }
        // The unknown-fields size is added whether or not the field is present.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final BuilderBase newBuilderForType() { return new ProtoBuilder(); }

    @Override
    public final BuilderBase toBuilder() { ProtoBuilder builder = new ProtoBuilder(); builder.mergeFrom(this); return builder; }

    /**
     * Matches the no-argument constructor except that 0 goes to the superclass constructor; the
     * int argument itself is ignored.
     */
    public DefaultMessage(int b) {
        super(0);
        memoizedIsInitialized = -1;
        memoizedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        if ((bitField0 & 1) == 1) { output.writeBytes(1, fieldValue); }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // No check precedes this, so the first call always caches 1 and every later call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() { return MessageDescriptors.parser16; }

    @Override
    public final MessageLite getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

    @Override
    public final UnknownFieldSets getUnknownFields() { return UnknownFieldSets.DEFAULT_INSTANCE; }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
