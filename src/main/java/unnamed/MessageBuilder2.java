package unnamed;

/**
 * Builder of BoundedValueMessage: label (field 1), minValue (2) and maxValue (3), with presence in
 * bitField as bits 1, 2 and 4.
 */
public final class MessageBuilder2 extends FieldMessageBuilder<BoundedValueMessage> {
    public int bitField;
    public Object label = "";
    public int minValue;
    public int maxValue;

    public MessageBuilder2() {
        super(BoundedValueMessage.class);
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
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser4;
    }

    @Override
    public final void mergeFields(BoundedValueMessage message) {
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
    }

    @Override
    public final boolean readField(int tag, CodedInputStream input, FrozenMap registry) {
        if (tag == 10) {
            label = input.readBytes();
            bitField |= 1;
        } else if (tag == 16) {
            minValue = input.readInt32();
            bitField |= 2;
        } else if (tag == 24) {
            maxValue = input.readInt32();
            bitField |= 4;
        } else {
            return false;
        }
        return true;
    }
}
