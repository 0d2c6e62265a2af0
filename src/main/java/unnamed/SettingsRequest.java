package unnamed;

/**
 * A request for the subcategories of an app type: one enum field (field 1, value), whose presence
 * is bit 0x1 of bitField. An unset value is 1.
 */
public final class SettingsRequest extends FieldMessage {
    private static final long serialVersionUID = 0L;
    public static final SettingsRequest DEFAULT_INSTANCE = new SettingsRequest();

    public int bitField;
    public int value = 1;

    public SettingsRequest() {
    }

    public SettingsRequest(int unused) {
    }

    @Override
    public final void writeTo(CodedOutput output) {
        if ((bitField & 1) != 0) {
            output.writeEnum(1, value);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 1) != 0) {
            size += CodedOutput.computeTagSize(1) + CodedOutput.computeRawVarint64Size(value);
        }
        return size + unknownFields.getSerializedSize();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new SettingsMessageBuilder();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser11;
    }
}
