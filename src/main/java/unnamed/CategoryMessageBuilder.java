package unnamed;

/**
 * Builder of CategoryMessage.
 */
public final class CategoryMessageBuilder extends UnparsedMessageBuilder {
    @Override
    public final UnparsedMessage newMessage() {
        return new CategoryMessage();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser12;
    }
}
