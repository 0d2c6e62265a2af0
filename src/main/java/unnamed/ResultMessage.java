package unnamed;

/**
 * The context of a response: result, maximum age, etag and server version. Its fields are not read by this app (see UnparsedMessage).
 */
public final class ResultMessage extends UnparsedMessage {
    private static final long serialVersionUID = 0L;
    public static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new ResultMessageBuilder();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser21;
    }
}
