package unnamed;

/**
 * Writes message fields in the protocol-buffer wire format into a byte array: each field is a tag
 * (field number shifted left by 3, wire type in the low bits) followed by a varint, a fixed-width
 * value, a length-prefixed run of bytes or a group.
 */
public final class CodedOutput {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_START_GROUP = 3;
    public static final int WIRETYPE_END_GROUP = 4;
    public static final int WIRETYPE_FIXED32 = 5;

    private final byte[] buffer;
    private int position;

    /**
     * Writes into buffer from its start; the buffer must be big enough for everything written.
     */
    public CodedOutput(byte[] buffer) {
        this.buffer = buffer;
    }

    /**
     * Throws unless every byte of the buffer has been written.
     */
    public void checkNoSpaceLeft() {
        if (this.position != this.buffer.length) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeRawVarint32Size(int value) {
        if ((value & (-1 << 7)) == 0) {
            return 1;
        }
        if ((value & (-1 << 14)) == 0) {
            return 2;
        }
        if ((value & (-1 << 21)) == 0) {
            return 3;
        }
        if ((value & (-1 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /**
     * Size of an int32 value without its tag; a negative value takes ten bytes, as it is sign
     * extended to 64 bits.
     */
    public static int computeInt32Size(int value) {
        if (value >= 0) {
            return computeRawVarint32Size(value);
        }
        return 10;
    }

    public static int computeBytesSizeNoTag(ByteString value) {
        return computeRawVarint32Size(value.size()) + value.size();
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, MessageLite value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    /**
     * Size of a message written as a group: a start tag, its fields and an end tag.
     */
    public static int computeRepeatedMessageSize(int fieldNumber, MessageLite value) {
        return computeTagSize(fieldNumber) * 2 + value.getSerializedSize();
    }

    public void writeRawByte(int value) {
        this.buffer[this.position++] = (byte) value;
    }

    public void writeRawVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeRawLittleEndian32(int value) {
        writeRawByte(value);
        writeRawByte(value >> 8);
        writeRawByte(value >> 16);
        writeRawByte(value >> 24);
    }

    public void writeRawLittleEndian64(long value) {
        for (int i = 0; i < 8; i++) {
            writeRawByte((int) (value >> (8 * i)));
        }
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    /**
     * An enum is written as its number, like an int32.
     */
    public void writeEnum(int fieldNumber, int value) {
        writeInt32(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeRawByte(value ? 1 : 0);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, WIRETYPE_FIXED32);
        writeRawLittleEndian32(value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, WIRETYPE_FIXED64);
        writeRawLittleEndian64(value);
    }

    public void writeBytes(int fieldNumber, ByteString value) {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint32(value.size());
        value.copyTo(this.buffer, this.position);
        this.position += value.size();
    }

    /**
     * Writes value length-prefixed; its size must be computable before its fields are written.
     */
    public void writeMessage(int fieldNumber, MessageLite value) {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    /**
     * Writes value as a group, between a start tag and an end tag of the same field.
     */
    public void writeRepeatedMessage(int fieldNumber, MessageLite value) {
        writeTag(fieldNumber, WIRETYPE_START_GROUP);
        value.writeTo(this);
        writeTag(fieldNumber, WIRETYPE_END_GROUP);
    }
}
