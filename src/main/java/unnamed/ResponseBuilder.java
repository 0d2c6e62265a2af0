package unnamed;

/**
 * Builder of SettingsMessage2.
 */
public final class ResponseBuilder extends UnparsedMessageBuilder {
    @Override
    public final UnparsedMessage newMessage() {
        return new SettingsMessage2();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser23;
    }
}
