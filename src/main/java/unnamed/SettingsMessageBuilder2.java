package unnamed;

/**
 * Builder of SettingsMessage, the context sent with each request: text1 (field 1), flag (2),
 * count (3) and text2 to text9 (4 to 11). Presence bits in bitField0 follow the same order, from
 * 0x1 for text1 up to 0x400 for text9.
 */
public final class SettingsMessageBuilder2 extends FieldMessageBuilder<SettingsMessage> {
    public int bitField0;
    public Object text1 = "";
    public boolean flag;
    public int count;
    /** text2 to text9, in field order. */
    public final Object[] texts = {"", "", "", "", "", "", "", ""};

    public SettingsMessageBuilder2() {
        super(SettingsMessage.class);
    }

    @Override
    public final SettingsMessage buildPartial() {
        SettingsMessage message = new SettingsMessage(0);
        message.bitField0 = bitField0;
        message.text1 = text1;
        message.flag = flag;
        message.count = count;
        message.text2 = texts[0];
        message.text3 = texts[1];
        message.text4 = texts[2];
        message.text5 = texts[3];
        message.text6 = texts[4];
        message.text7 = texts[5];
        message.text8 = texts[6];
        message.text9 = texts[7];
        markDirty();
        return message;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser13;
    }

    @Override
    public final void mergeFields(SettingsMessage message) {
        int set = message.bitField0;
        if ((set & 0x1) != 0) {
            text1 = message.text1;
        }
        if ((set & 0x2) != 0) {
            flag = message.flag;
        }
        if ((set & 0x4) != 0) {
            count = message.count;
        }
        Object[] others = {message.text2, message.text3, message.text4, message.text5, message.text6,
                message.text7, message.text8, message.text9};
        for (int i = 0; i < others.length; i++) {
            if ((set & (0x8 << i)) != 0) {
                texts[i] = others[i];
            }
        }
        bitField0 |= set;
    }

    @Override
    public final boolean readField(int tag, CodedInputStream input, FrozenMap registry) {
        int field = tag >>> 3;
        if (tag == 10) {
            text1 = input.readBytes();
            bitField0 |= 0x1;
        } else if (tag == 16) {
            flag = input.readBool();
            bitField0 |= 0x2;
        } else if (tag == 24) {
            count = input.readInt32();
            bitField0 |= 0x4;
        } else if (field >= 4 && field <= 11 && (tag & 7) == CodedOutput.WIRETYPE_LENGTH_DELIMITED) {
            texts[field - 4] = input.readBytes();
            bitField0 |= 0x8 << (field - 4);
        } else {
            return false;
        }
        return true;
    }
}
