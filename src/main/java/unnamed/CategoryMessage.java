package unnamed;

/**
 * The subcategories of an app type. Its fields are not read by this app (see UnparsedMessage).
 */
public final class CategoryMessage extends UnparsedMessage {
    private static final long serialVersionUID = 0L;
    public static final CategoryMessage DEFAULT_INSTANCE = new CategoryMessage();

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new CategoryMessageBuilder();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser12;
    }
}
