package unnamed;

/**
 * Holds a schema, an encoded info string and its object table, and decodes the leading flag bits
 * from the string once, in the constructor.
 */
public final class RawMessageInfo implements MessageInfo {

    public RawMessageInfo(BaseMessage schema, String info, Object objects[]) {
        this.schema = schema;
        encodedInfo = info;
        this.objects = objects;
        // the flags are stored in the leading chars, 13 bits per char below the surrogate range
        int i = info.charAt(0);
        // A first char below 0xD800 is the whole flag value. Otherwise each char at or above it
        // adds its low 13 bits, until a char below 0xD800 ends the run and supplies the top bits.
        // For example, chars 0xE005 then 3 give 5 | 3 << 13 = 24581.
        if (i < 55296) {
            flags = i;
        } else {
            int j = i & 0x1fff;
            int k = 13;
            int l = 1;
            do {
                int next = l + 1;
                i = info.charAt(l);
                if (i < 55296) {
                    break;
                }
                j |= (i & 0x1fff) << k;
                k += 13;
                l = next;
            } while (true);
            flags = j | i << k;
        }
    }

    public final MessageDefaults schema;
    public final String encodedInfo;
    public final Object[] objects;
    public final int flags;

    @Override
    public final MessageDefaults getSchema() {
        return schema;
    }

    @Override
    public final int getSyntax() {
        // Bit 0 of the flags set gives syntax 1, and clear gives 2.
        return (flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final String getEncodedInfo() {
        return encodedInfo;
    }

    @Override
    public final Object[] getObjects() {
        return objects;
    }
}
