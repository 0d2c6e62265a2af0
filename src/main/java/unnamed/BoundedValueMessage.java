/*
 * A message with an optional text label and two optional int32 bounds. Each field counts as
 * present only when its bit in bitField is set. getSerializedSize computes the encoded length once
 * and caches it. writeTo calls getSerializedSize before writing the set fields in tag order 1, 2,
 * 3 and then the unknown fields. toBuilder copies the message into a MessageBuilder2 through
 * mergeFrom.
 */
package unnamed;

public final class BoundedValueMessage extends AbstractMessage {
    private static final long serialVersionUID = 0L;
    public static final BoundedValueMessage DEFAULT_INSTANCE = new BoundedValueMessage();
    /**
     * Presence bits: 1 marks label, 2 marks minValue and 4 marks maxValue. For example, bitField 6
     * (binary 110) sizes and writes both bounds but not the label.
     */
    public int bitField;
    /**
     * Holds a String or a ByteString. The first sizing or writing pass replaces a String with its
     * UTF-8 ByteString, so later passes skip the conversion.
     */
    public Object label;
    public int minValue;
    public int maxValue;
    /**
     * -1 means not yet computed. isInitialized stores 1 on its first call and answers from this
     * byte afterwards.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. Once getSerializedSize stores a value, it returns that value
     * unchanged, even if fields are set later.
     */
    public int memoizedSerializedSize = -1;

    public BoundedValueMessage(int i) {
        super(0);
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser4;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each present field adds its own size. computeBytesSize includes the tag for field 1,
        // while fields 2 and 3 add computeTagSize explicitly.
        if ((this.bitField & 1) == 1) {
            ByteString byteString;
            Object obj = this.label;
            if (obj instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj);
                this.label = byteString;
            } else {
                byteString = (ByteString) obj;
            }
            size += CodedOutput.computeBytesSize(1, byteString);
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutput.computeTagSize(2) + CodedOutput.computeInt32Size(this.minValue);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutput.computeTagSize(3) + CodedOutput.computeInt32Size(this.maxValue);
        }
        // Unknown fields carried by the message count toward the total, and writeTo writes them
        // last.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == -1) {
            this.memoizedIsInitialized = 1;
            return true;
        } else if (b != 1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new MessageBuilder2();
    }

    public BoundedValueMessage() {
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        MessageBuilder2 messageBuilder2 = new MessageBuilder2();
        messageBuilder2.mergeFrom(this);
        return messageBuilder2;
    }

    static {
        // The default instance keeps bitField at 0, so none of these values is sized or written
        // for it.
        DEFAULT_INSTANCE.label = "";
        DEFAULT_INSTANCE.minValue = 0;
        DEFAULT_INSTANCE.maxValue = 0;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Called for its side effects: the size is cached and the label is converted to a
        // ByteString before any bytes are written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            ByteString byteString;
            Object obj = this.label;
            if ((obj instanceof String)) {
                byteString = ByteString.copyFromUtf8((String) obj);
                this.label = byteString;
            } else {
                byteString = (ByteString) obj;
            }
            codedOutput.writeBytes(1, byteString);
        }
        if ((this.bitField & 2) == 2) {
            codedOutput.writeInt32(2, this.minValue);
        }
        if ((this.bitField & 4) == 4) {
            codedOutput.writeInt32(3, this.maxValue);
        }
        getUnknownFields().writeTo(codedOutput);
    }

    @Override
    public Object writeReplace() {
        // Delegates the Java serialization replacement to the superclass.
        return super.writeReplace();
    }
}
