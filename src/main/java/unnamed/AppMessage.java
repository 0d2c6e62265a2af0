package unnamed;

/**
 * One app of a listing: id, title, type, creator, version, price and ratings. Its fields are not read by this app (see UnparsedMessage).
 */
public final class AppMessage extends UnparsedMessage {
    private static final long serialVersionUID = 0L;
    public static final AppMessage DEFAULT_INSTANCE = new AppMessage();

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new SettingsBuilder2();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser6;
    }
}
