package unnamed;

/**
 * One group of a response: at most one response of each kind. Its fields are not read by this app (see UnparsedMessage).
 */
public final class SettingsMessage2 extends UnparsedMessage {
    private static final long serialVersionUID = 0L;
    public static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new ResponseBuilder();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser23;
    }
}
