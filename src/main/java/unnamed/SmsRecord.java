package unnamed;

/**
 * Record with nine optional fields, built by SmsRecordBuilder. Bits of bitField mark which are
 * set: 1 type (field 1), 2 address (2), 4 body (3), 8 subject (4), 16 read (6), 32 status (7), 64
 * timestamp (8), 128 errorCode (9), 256 priority (10). type, status and priority are enums kept
 * as their wire number plus 1.
 */
public final class SmsRecord extends AbstractMessage {
    private static final long serialVersionUID = 0L;
    public static final SmsRecord defaultInstance = new SmsRecord();
    public int bitField;
    public int type = 1;
    /**
     * The text fields hold a String or its UTF-8 ByteString; writing keeps the ByteString.
     */
    public Object address = "";
    public Object body = "";
    public Object subject = "";
    public boolean read;
    public int status = 1;
    public long timestamp;
    public int errorCode;
    public int priority = 1;
    public UnknownFieldSets unknownFields = UnknownFieldSets.DEFAULT_INSTANCE;
    /**
     * -1 means not yet computed.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;

    public SmsRecord() {
    }

    public SmsRecord(int unused) {
        super(0);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSets getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * No field is required.
     */
    @Override
    public final boolean isInitialized() {
        if (this.memoizedIsInitialized == -1) {
            this.memoizedIsInitialized = 1;
        }
        return this.memoizedIsInitialized == 1;
    }

    private static ByteString toBytes(Object value) {
        if (value instanceof String) {
            return ByteString.copyFromUtf8((String) value);
        }
        return (ByteString) value;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size += CodedOutput.computeTagSize(1) + CodedOutput.computeInt32Size(this.type - 1);
        }
        if ((this.bitField & 2) == 2) {
            this.address = toBytes(this.address);
            size += CodedOutput.computeBytesSize(2, (ByteString) this.address);
        }
        if ((this.bitField & 4) == 4) {
            this.body = toBytes(this.body);
            size += CodedOutput.computeBytesSize(3, (ByteString) this.body);
        }
        if ((this.bitField & 8) == 8) {
            this.subject = toBytes(this.subject);
            size += CodedOutput.computeBytesSize(4, (ByteString) this.subject);
        }
        if ((this.bitField & 16) == 16) {
            size += CodedOutput.computeTagSize(6) + 1;
        }
        if ((this.bitField & 32) == 32) {
            size += CodedOutput.computeTagSize(7) + CodedOutput.computeInt32Size(this.status - 1);
        }
        if ((this.bitField & 64) == 64) {
            size += CodedOutput.computeTagSize(8) + CodedOutput.computeRawVarint64Size(this.timestamp);
        }
        if ((this.bitField & 128) == 128) {
            size += CodedOutput.computeTagSize(9) + CodedOutput.computeInt32Size(this.errorCode);
        }
        if ((this.bitField & 256) == 256) {
            size += CodedOutput.computeTagSize(10) + CodedOutput.computeInt32Size(this.priority - 1);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Computed first so that the text fields already hold their ByteStrings.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeEnum(1, this.type - 1);
        }
        if ((this.bitField & 2) == 2) {
            output.writeBytes(2, (ByteString) this.address);
        }
        if ((this.bitField & 4) == 4) {
            output.writeBytes(3, (ByteString) this.body);
        }
        if ((this.bitField & 8) == 8) {
            output.writeBytes(4, (ByteString) this.subject);
        }
        if ((this.bitField & 16) == 16) {
            output.writeBool(6, this.read);
        }
        if ((this.bitField & 32) == 32) {
            output.writeEnum(7, this.status - 1);
        }
        if ((this.bitField & 64) == 64) {
            output.writeInt64(8, this.timestamp);
        }
        if ((this.bitField & 128) == 128) {
            output.writeInt32(9, this.errorCode);
        }
        if ((this.bitField & 256) == 256) {
            output.writeEnum(10, this.priority - 1);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final SmsRecordBuilder newBuilderForType() {
        return new SmsRecordBuilder();
    }

    @Override
    public final SmsRecordBuilder toBuilder() {
        SmsRecordBuilder builder = new SmsRecordBuilder();
        builder.mergeFromRecord(this);
        return builder;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser1.ensureFieldAccessorsInitialized(SmsRecord.class, SmsRecordBuilder.class);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
