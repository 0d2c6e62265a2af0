package unnamed;

/**
 * One comment on an app: text, rating, author and creation time. Its fields are not read by this app (see UnparsedMessage).
 */
public final class ProtoMessage4 extends UnparsedMessage {
    private static final long serialVersionUID = 0L;
    public static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new ProtoMessageBuilder();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser8;
    }
}
