package unnamed;

/**
 * Schema for messages whose content is held in the unknown-field set of a GeneratedMessage. Size
 * and hash both come from the memoized size of that set. Equality compares only the unknown-field
 * sets. Merging is handed to SchemaUtil with the unknown-field schema. New instances come from the
 * builder returned by the defaults message.
 */
public final class MessageSchema<T> implements ProtoSchema<T> {

    public final UnknownFieldSchema<?, ?> unknownFieldSchema;
    public final ExtensionSchema<?> extensionSchema;
    public final MessageDefaults messageInfo;

    public MessageSchema(
            UnknownFieldSchema<?, ?> unknownFieldSchema,
            ExtensionSchema<?> extensionSchema,
            MessageDefaults messageInfo) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }


    @Override
    public int getSerializedSize(T message) {
        // The serialized size is the same cached count that hashCode computes.
        return hashCode(message);
    }

    @Override
    public boolean isInitialized(T message) {
        Casts.checkMessage(message);
        throw new NullPointerException();
    }

    @Override
    public void writeTo(T message, CodedWriter writer) {
        Casts.checkMessage(message);
        throw new NullPointerException();
    }

    @Override
    public void mergeFromBytes(T message, byte[] data, final int position, final int limit, ProtoReader registers) {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        // The shared EMPTY set is replaced with a fresh mutable one before anything could be
        // merged into it.
        if (generatedMessage.unknownFields == UnknownFieldSet.EMPTY) {
            generatedMessage.unknownFields = UnknownFieldSet.newMutableInstance();
        }
        Casts.checkMessage(message);
        throw new NullPointerException();
    }

    @Override
    public boolean equals(T message, T other) {
        // Two messages are equal exactly when their unknown-field sets are equal; no other state
        // is compared.
        if (!((GeneratedMessage) message).unknownFields.equals(((GeneratedMessage) other).unknownFields)) {
            return false;
        }
        return true;
    }


    @Override
    public T newInstance() {
        // The defaults message's dynamicMethod result is used as a builder, and build() yields the
        // new message.
        return (T) ((MessageBuilder) ((GeneratedMessage) messageInfo).dynamicMethod(5)).build();
    }

    @Override
    public void makeImmutable(T message) {
        ((GeneratedMessage) message).unknownFields.isMutable = false;
        Casts.checkMessage(message);
        throw new NullPointerException();
    }

    @Override
    public void mergeFrom(T message, T other) {
        // Unknown fields of other are merged into message through the unknown-field schema.
        SchemaUtil.mergeMessages(unknownFieldSchema, message, other);
    }

    @Override
    public int hashCode(T message) {
        UnknownFieldSet fields = ((GeneratedMessage) message).unknownFields;
        int size = fields.memoizedSize;
        // A memoizedSize of -1 marks an uncomputed size. The sum is stored afterwards, so later
        // calls return it without walking the entries.
        if (size == -1) {
            size = 0;
            // Each entry: tag 1 twice, the field number as field 2 and the value as field 3.
            for (int index = 0; index < fields.count; index++) {
                // Shifting right by 3 drops the tag's wire-type bits. For example, tag 42 gives
                // field number 5.
                int fieldNumber = fields.tags[index] >>> 3;
                ByteSequence payload = (ByteSequence) fields.values[index];
                // Two copies of the tag for field 1, one opening the entry and one closing it.
                int groupTagsSize = OutputSizes.tagSize(1) << 1;
                int numberSize = OutputSizes.uint32FieldSize(2, fieldNumber) + groupTagsSize;
                // For example, with one-byte tags and lengths, field 5 with a 3-byte payload adds
                // 2 + (1 + 1) + (1 + 1 + 3) = 9 bytes.
                size += OutputSizes.bytesFieldSize(3, payload) + numberSize;
            }
            fields.memoizedSize = size;
        }
        return size;
    }
}
