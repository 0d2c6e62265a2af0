package unnamed;

/**
 * Builder of AppMessage.
 */
public final class SettingsBuilder2 extends UnparsedMessageBuilder {
    @Override
    public final UnparsedMessage newMessage() {
        return new AppMessage();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser6;
    }
}
