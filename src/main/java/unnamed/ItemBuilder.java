package unnamed;

/**
 * Builder of ProtoMessage3.
 */
public final class ItemBuilder extends UnparsedMessageBuilder {
    @Override
    public final UnparsedMessage newMessage() {
        return new ProtoMessage3();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser20;
    }
}
