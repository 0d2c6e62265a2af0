package unnamed;

/**
 * Builder of ProtoMessage: label (field 1), count (field 3, an enum number) and extra (field 4),
 * with presence in bitField0 as bits 1, 2 and 4.
 */
public final class TagBuilder extends FieldMessageBuilder<ProtoMessage> {
    public int bitField0;
    public Object label = "";
    public int count = 1;
    public Object extra = "";

    public TagBuilder() {
        super(ProtoMessage.class);
    }

    @Override
    public final ProtoMessage buildPartial() {
        ProtoMessage message = new ProtoMessage(0);
        message.bitField0 = bitField0;
        message.label = label;
        message.count = count;
        message.extra = extra;
        markDirty();
        return message;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser14;
    }

    @Override
    public final void mergeFields(ProtoMessage message) {
        if ((message.bitField0 & 1) != 0) {
            label = message.label;
        }
        if ((message.bitField0 & 2) != 0) {
            count = message.count;
        }
        if ((message.bitField0 & 4) != 0) {
            extra = message.extra;
        }
        bitField0 |= message.bitField0;
    }

    @Override
    public final boolean readField(int tag, CodedInputStream input, FrozenMap registry) {
        if (tag == 10) {
            label = input.readBytes();
            bitField0 |= 1;
        } else if (tag == 24) {
            count = input.readEnum();
            bitField0 |= 2;
        } else if (tag == 34) {
            extra = input.readBytes();
            bitField0 |= 4;
        } else {
            return false;
        }
        return true;
    }
}
