package unnamed;

/**
 * Builder of CommentsMessage.
 */
public final class CommentsMessageBuilder extends UnparsedMessageBuilder {
    @Override
    public final UnparsedMessage newMessage() {
        return new CommentsMessage();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser5;
    }
}
