package unnamed;

/**
 * Builder of ResultMessage.
 */
public final class ResultMessageBuilder extends UnparsedMessageBuilder {
    @Override
    public final UnparsedMessage newMessage() {
        return new ResultMessage();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser21;
    }
}
