package unnamed;

/**
 * Message with label (field 1, bytes), count (field 3, enum) and extra (field 4, bytes); bitField0
 * bits 1, 2 and 4 mark which are present.
 */
public final class ProtoMessage extends AbstractMessage {
    /**
     * The default instance has label "", count 1 and extra "" with no presence bits set.
     */
    public static final ProtoMessage DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0;
    public int bitField0;
    public Object label;
    public int count;
    public Object extra;
    /**
     * -1 means not yet computed; 1 means initialized, any other value not.
     */
    public byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 means the serialized size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;

    static {
        ProtoMessage defaultProtoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = defaultProtoMessage;
        defaultProtoMessage.label = "";
        defaultProtoMessage.count = 1;
        defaultProtoMessage.extra = "";
    }

    public ProtoMessage(int i) {
        super(0);
    }

    public ProtoMessage() {
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Computed first so any String fields are already converted to ByteString.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            Object obj = this.label;
            ByteString labelBytes;
            if (obj instanceof String) {
                labelBytes = ByteString.copyFromUtf8((String) obj);
                // Caches the encoded bytes so later writes skip re-encoding.
                this.label = labelBytes;
            } else {
                labelBytes = (ByteString) obj;
            }
            codedOutput.writeBytes(1, labelBytes);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeEnum(3, StringUtils.toEnumNumber(this.count));
        }
        if ((this.bitField0 & 4) == 4) {
            Object obj2 = this.extra;
            ByteString extraBytes;
            if (obj2 instanceof String) {
                extraBytes = ByteString.copyFromUtf8((String) obj2);
                this.extra = extraBytes;
            } else {
                extraBytes = (ByteString) obj2;
            }
            codedOutput.writeBytes(4, extraBytes);
        }
        getUnknownFields().writeTo(codedOutput);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        TagBuilder messageBuilder = new TagBuilder();
        messageBuilder.mergeFromMessage(this);
        return messageBuilder;
    }

    @Override
    public final boolean isInitialized() {
        boolean initialized = true;
        byte state = this.memoizedIsInitialized;
        // A cached result is returned; otherwise the message has no required checks and is always
        // marked initialized.
        if (state != (byte) -1) {
            if (state != (byte) 1) {
                initialized = false;
            }
            return initialized;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new TagBuilder();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser14;
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size once set; otherwise computes and caches it.
        if (this.memoizedSerializedSize != -1) {
            return this.memoizedSerializedSize;
        }
        int size = 0;
        ByteString byteString;
        if ((this.bitField0 & 1) == 1) {
            Object obj = this.label;
            if (obj instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj);
                this.label = byteString;
            } else {
                byteString = (ByteString) obj;
            }
            size += CodedOutput.computeBytesSize(1, byteString);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutput.computeTagSize(3) + CodedOutput.computeInt32Size(StringUtils.toEnumNumber(this.count));
        }
        if ((this.bitField0 & 4) == 4) {
            Object obj2 = this.extra;
            if (obj2 instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj2);
                this.extra = byteString;
            } else {
                byteString = (ByteString) obj2;
            }
            size += CodedOutput.computeBytesSize(4, byteString);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
