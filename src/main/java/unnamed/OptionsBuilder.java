package unnamed;

/**
 * Builds Options; merging adds the fields of each Options merged in.
 */
public final class OptionsBuilder implements MessageOrBuilder {
    private final UnknownFieldSetBuilder fields = UnknownFieldSets.newBuilder();

    public OptionsBuilder mergeFrom(Options options) {
        if (options != Options.DEFAULT_INSTANCE) {
            this.fields.mergeFrom(options.unknownFields);
        }
        return this;
    }

    @Override
    public Options build() {
        return buildPartial();
    }

    /**
     * The builder keeps its fields, so it can go on merging after this.
     */
    @Override
    public Options buildPartial() {
        UnknownFieldSets built = this.fields.build();
        this.fields.mergeFrom(built);
        return new Options(built);
    }

    @Override
    public OptionsBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) {
        mergeFrom(new Options(input, registry));
        return this;
    }
}
