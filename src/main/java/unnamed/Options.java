package unnamed;

/**
 * The options of a descriptor entry. No option is read by name here, so every field read is kept
 * among the unknown fields and written back unchanged.
 */
public final class Options implements MessageLite {
    public static final Options DEFAULT_INSTANCE = new Options(UnknownFieldSets.DEFAULT_INSTANCE);
    public static final MessageParser PARSER = new MessageParser() {
        @Override
        public Object parse(CodedInputStream input, FrozenMap registry) {
            return new Options(input, registry);
        }
    };
    public final UnknownFieldSets unknownFields;

    public Options(UnknownFieldSets unknownFields) {
        this.unknownFields = unknownFields;
    }

    /**
     * Reads the fields up to the end of input, or of the current limit.
     */
    public Options(CodedInputStream input, FrozenMap registry) {
        UnknownFieldSetBuilder builder = UnknownFieldSets.newBuilder();
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !builder.mergeFieldFrom(tag, input)) {
                break;
            }
        }
        this.unknownFields = builder.build();
    }

    @Override
    public void writeTo(CodedOutput output) {
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return this.unknownFields.getSerializedSize();
    }

    /**
     * No option is required.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public OptionsBuilder newBuilderForType() {
        return new OptionsBuilder();
    }

    @Override
    public OptionsBuilder toBuilder() {
        OptionsBuilder builder = new OptionsBuilder();
        builder.mergeFrom(this);
        return builder;
    }
}
