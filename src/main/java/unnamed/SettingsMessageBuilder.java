/*
 * Builds SettingsRequest messages in the protobuf builder style. Values arrive by merging another
 * message or by parsing a coded stream, and buildPartial copies the value and its has-bit into a
 * new message. parseStream reads tags until end of input, reads tag 8 as an enum varint, and sends
 * every other field to the unknown-field set. Merging and parsing both notify the parent after a
 * change. build adds an initialization check on top of buildPartial, and clone copies state
 * through buildPartial and a merge.
 */
package unnamed;

/**
 * Builder for SettingsRequest, which has one enum field, field 1. Bit 0x1 of bitField records
 * whether that field was set.
 */
public final class SettingsMessageBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {

    public int bitField;
    /**
     * Starts at 1, so a build with field 1 never set carries the value 1 with bit 0x1 clear.
     */
    public int value = 1;

    public SettingsMessageBuilder() {
        super(null);
        SettingsRequest defaultInstance = SettingsRequest.DEFAULT_INSTANCE;
    }

    @Override
    public final SettingsRequest buildPartial() {
        SettingsRequest message = new SettingsRequest(0);
        int from_bitField = bitField;
        int to_bitField = 0;
        // Only bit 0x1 is copied, so the message records field 1 as set only if it was set on this
        // builder, whatever the value.
        to_bitField |= (from_bitField & 0x00000001) == 0x00000001 ? 0x00000001 : 0;

        message.value = value;
        message.bitField = to_bitField;
        markDirty();
        return message;
    }

    public final void mergeFromSettings(SettingsRequest message) {
        // Merging the shared default instance changes nothing and also skips the unknown-field
        // merge.
        if (message == SettingsRequest.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField & 0x00000001) == 0x00000001) {
            int newValue = message.value;
            // A set field holding 0 ends the merge with a NullPointerException from throw null,
            // before any builder state changes.
            if (newValue == 0) {
                throw null;
            }
            this.bitField |= 0x00000001;
            this.value = newValue;
            notifyParentIfDirty();
        }
        mergeUnknownFields(message.getUnknownFields());
    }

    public final void parseStream(CodedInputStream codedInputStream) {
        UnknownFieldSetBuilder unknownFieldSetBuilder = UnknownFieldSets.newBuilder(unknownFields);
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8), and a tag of 0 marks the end of
            // input.
            if (tag != 0x00000008) {
                // When the unknown-field builder reports it cannot take the tag, parsing stops,
                // keeping the unknown fields gathered so far.
                if (!unknownFieldSetBuilder.mergeFieldFrom(tag, codedInputStream)) {
                    setUnknownFields(unknownFieldSetBuilder.build());
                    notifyParentIfDirty();
                    return;
                }
                continue;
            }
            int rawValue = codedInputStream.readRawVarint32();
            int forNumber = StringUtils.forNumber(rawValue);
            if (forNumber == 0) {
                // unrecognised enum values are kept as unknown field 1
                unknownFieldSetBuilder.mergeVarintField(1, rawValue);
                continue;
            }
            this.bitField |= 0x00000001;
            this.value = forNumber;
        }
        setUnknownFields(unknownFieldSetBuilder.build());
        notifyParentIfDirty();
    }

    @Override
    public final MessageLite build() {
        SettingsRequest build = buildPartial();
        if (!build.isInitialized()) {
            throw MessageBuilder3.newUninitializedMessageException(build);
        } else {
            return build;
        }
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        SettingsRequest defaultInstance = SettingsRequest.DEFAULT_INSTANCE;
        return MessageDescriptors.descriptor11;
    }

    @Override
    public final Object clone() {
        SettingsMessageBuilder builder = new SettingsMessageBuilder();
        builder.mergeFromSettings(buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite other) {
        if (other instanceof SettingsRequest) {
            mergeFromSettings((SettingsRequest) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final BuilderBase mergeFromMessage(MessageLite other) {
        if (other instanceof SettingsRequest) {
            mergeFromSettings((SettingsRequest) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap extensionRegistry) {
        parseStream(input);
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap extensionRegistry) {
        parseStream(input);
        return this;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser11;
    }
}
