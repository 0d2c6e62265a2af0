package unnamed;

/**
 * Builder of an UnparsedMessage: whatever is read or merged is kept as unknown fields.
 */
public abstract class UnparsedMessageBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {

    public UnparsedMessageBuilder() {
        super(null);
    }

    /** A new, empty message of the built type. */
    public abstract UnparsedMessage newMessage();

    @Override
    public final UnparsedMessage buildPartial() {
        UnparsedMessage message = newMessage();
        message.unknownFields = unknownFields;
        markDirty();
        return message;
    }

    @Override
    public final MessageLite build() {
        return buildPartial();
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return getFieldAccessorTable().descriptor;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite message) {
        if (message instanceof UnparsedMessage) {
            mergeUnknownFields(((UnparsedMessage) message).unknownFields);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap registry) {
        UnknownFieldSetBuilder fields = UnknownFieldSets.newBuilder(unknownFields);
        // Reads to the end of the input or to the end-group tag that closes this message.
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !fields.mergeFieldFrom(tag, input)) {
                break;
            }
        }
        setUnknownFields2(fields.build());
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) {
        return mergeFromStream(input, registry);
    }
}
