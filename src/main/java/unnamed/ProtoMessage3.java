package unnamed;

/**
 * One group of a request: at most one request of each kind. Its fields are not read by this app (see UnparsedMessage).
 */
public final class ProtoMessage3 extends UnparsedMessage {
    private static final long serialVersionUID = 0L;
    public static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new ItemBuilder();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser20;
    }
}
