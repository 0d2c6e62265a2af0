package unnamed;

/**
 * Builder of LazyBytesMessage: name (field 1) and value (field 2), both strings kept as a String
 * or raw bytes, with presence in bitField0_ as bits 1 and 2.
 */
public final class LazyBytesMessageBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    public int bitField0_;
    public Object name_ = "";
    public Object value_ = "";

    public LazyBytesMessageBuilder() {
        super(null);
    }

    @Override
    public final LazyBytesMessage buildPartial() {
        LazyBytesMessage message = new LazyBytesMessage(0);
        message.bitField0_ = bitField0_;
        message.name_ = name_;
        message.value_ = value_;
        markDirty();
        return message;
    }

    @Override
    public final MessageLite build() {
        LazyBytesMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw MessageBuilder3.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return MessageDescriptors.descriptor15;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser15;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite other) {
        if (!(other instanceof LazyBytesMessage)) {
            return super.mergeFrom(other);
        }
        LazyBytesMessage message = (LazyBytesMessage) other;
        if ((message.bitField0_ & 1) != 0) {
            name_ = message.name_;
        }
        if ((message.bitField0_ & 2) != 0) {
            value_ = message.value_;
        }
        bitField0_ |= message.bitField0_;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap registry) {
        UnknownFieldSetBuilder unknown = UnknownFieldSets.newBuilder(unknownFields);
        while (true) {
            int tag = input.readTag();
            if (tag == 10) {
                name_ = input.readBytes();
                bitField0_ |= 1;
            } else if (tag == 18) {
                value_ = input.readBytes();
                bitField0_ |= 2;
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
