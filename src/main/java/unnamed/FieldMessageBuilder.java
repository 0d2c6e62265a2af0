package unnamed;

/**
 * Base of the builders of the app's own message types: build checks the built message, the
 * descriptor comes from the accessor table, mergeFrom copies a message of the built type field by
 * field, and mergeFromStream hands each tag read to readField and keeps the others as unknown
 * fields.
 */
public abstract class FieldMessageBuilder<M extends MessageLite> extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    private final Class<M> messageType;

    public FieldMessageBuilder(Class<M> messageType) {
        super(null);
        this.messageType = messageType;
    }

    @Override
    public abstract M buildPartial();

    /** Copies the fields set in message into this builder. */
    public abstract void mergeFields(M message);

    /**
     * Reads the field that tag starts from input; false when tag is none of the message's fields.
     */
    public abstract boolean readField(int tag, CodedInputStream input, FrozenMap registry);

    @Override
    public final MessageLite build() {
        M message = buildPartial();
        if (!message.isInitialized()) {
            throw MessageBuilder3.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return getFieldAccessorTable().descriptor;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite other) {
        if (!messageType.isInstance(other)) {
            return super.mergeFrom(other);
        }
        mergeFields(messageType.cast(other));
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap registry) {
        UnknownFieldSetBuilder unknown = UnknownFieldSets.newBuilder(unknownFields);
        // Reads to the end of the input or to the end-group tag that closes this message.
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !readField(tag, input, registry) && !unknown.mergeFieldFrom(tag, input)) {
                break;
            }
        }
        setUnknownFields2(unknown.build());
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) {
        return mergeFromStream(input, registry);
    }
}
