package unnamed;

/**
 * Builder of an UnparsedMessage: whatever is read or merged is kept as unknown fields.
 */
public abstract class UnparsedMessageBuilder extends FieldMessageBuilder<UnparsedMessage> {

    public UnparsedMessageBuilder() {
        super(UnparsedMessage.class);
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
    public final void mergeFields(UnparsedMessage message) {
        mergeUnknownFields(message.unknownFields);
    }

    /** No field is read: each one is kept as an unknown field. */
    @Override
    public final boolean readField(int tag, CodedInputStream input, FrozenMap registry) {
        return false;
    }
}
