package unnamed;

/**
 * Builder of BoundedValueMessage: label (field 1), minValue (2) and maxValue (3), with presence in
 * bitField as bits 1, 2 and 4.
 */
public final class MessageBuilder2 extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    public int bitField;
    public Object label = "";
    public int minValue;
    public int maxValue;

    public MessageBuilder2() {
        super(null);
    }

    @Override
    public final BoundedValueMessage buildPartial() {
        BoundedValueMessage message = new BoundedValueMessage(0);
        message.bitField = bitField;
        message.label = label;
        message.minValue = minValue;
        message.maxValue = maxValue;
        markDirty();
        return message;
    }

    @Override
    public final MessageLite build() {
        BoundedValueMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw MessageBuilder3.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return MessageDescriptors.descriptor4;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser4;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite other) {
        if (!(other instanceof BoundedValueMessage)) {
            return super.mergeFrom(other);
        }
        BoundedValueMessage message = (BoundedValueMessage) other;
        if ((message.bitField & 1) != 0) {
            label = message.label;
        }
        if ((message.bitField & 2) != 0) {
            minValue = message.minValue;
        }
        if ((message.bitField & 4) != 0) {
            maxValue = message.maxValue;
        }
        bitField |= message.bitField;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap registry) {
        UnknownFieldSetBuilder unknown = UnknownFieldSets.newBuilder(unknownFields);
        while (true) {
            int tag = input.readTag();
            if (tag == 10) {
                label = input.readBytes();
                bitField |= 1;
            } else if (tag == 16) {
                minValue = input.readInt32();
                bitField |= 2;
            } else if (tag == 24) {
                maxValue = input.readInt32();
                bitField |= 4;
            } else if (tag == 0 || !unknown.mergeFieldFrom(tag, input)) {
                break;
            }
        }
        setUnknownFields2(unknown.build());
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) {
        return mergeFromStream(input, registry);
    }
}
