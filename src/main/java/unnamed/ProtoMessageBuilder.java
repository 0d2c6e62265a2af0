package unnamed;

/**
 * Builder of ProtoMessage4.
 */
public final class ProtoMessageBuilder extends UnparsedMessageBuilder {
    @Override
    public final UnparsedMessage newMessage() {
        return new ProtoMessage4();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser8;
    }
}
