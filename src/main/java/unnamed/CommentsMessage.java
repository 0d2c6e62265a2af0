package unnamed;

/**
 * The comments of an app, with the number of entries. Its fields are not read by this app (see UnparsedMessage).
 */
public final class CommentsMessage extends UnparsedMessage {
    private static final long serialVersionUID = 0L;
    public static final CommentsMessage DEFAULT_INSTANCE = new CommentsMessage();

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new CommentsMessageBuilder();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser5;
    }
}
