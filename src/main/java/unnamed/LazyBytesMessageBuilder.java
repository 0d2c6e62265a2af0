package unnamed;

/**
 * Builder of LazyBytesMessage: name (field 1) and value (field 2), both strings kept as a String
 * or raw bytes, with presence in bitField0_ as bits 1 and 2.
 */
public final class LazyBytesMessageBuilder extends FieldMessageBuilder<LazyBytesMessage> {
    public int bitField0_;
    public Object name_ = "";
    public Object value_ = "";

    public LazyBytesMessageBuilder() {
        super(LazyBytesMessage.class);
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
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser15;
    }

    @Override
    public final void mergeFields(LazyBytesMessage message) {
        if ((message.bitField0_ & 1) != 0) {
            name_ = message.name_;
        }
        if ((message.bitField0_ & 2) != 0) {
            value_ = message.value_;
        }
        bitField0_ |= message.bitField0_;
    }

    @Override
    public final boolean readField(int tag, CodedInputStream input, FrozenMap registry) {
        if (tag == 10) {
            name_ = input.readBytes();
            bitField0_ |= 1;
        } else if (tag == 18) {
            value_ = input.readBytes();
            bitField0_ |= 2;
        } else {
            return false;
        }
        return true;
    }
}
