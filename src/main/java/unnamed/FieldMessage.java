package unnamed;

/**
 * Base of the app's own message types: keeps the unknown fields read with the message, is
 * initialized unless a type says otherwise, and turns into a builder of its type that holds its
 * fields.
 */
public abstract class FieldMessage extends AbstractMessage {
    private static final long serialVersionUID = 0L;

    public UnknownFieldSets unknownFields = UnknownFieldSets.DEFAULT_INSTANCE;

    /** No field is required. */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public final UnknownFieldSets getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        MessageBuilder3 builder = (MessageBuilder3) newBuilderForType();
        builder.mergeFrom(this);
        return builder;
    }
}
