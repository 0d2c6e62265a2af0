package unnamed;

import java.io.IOException;

/**
 * Reads message fields in the protocol-buffer wire format from a byte array. A length-delimited
 * message is read with a limit pushed at its end, so that readTag returns 0 there.
 */
public final class CodedInputStream {
    private final byte[] buffer;
    private int position;
    /**
     * Absolute position that reading may not pass; the end of the data unless a limit is pushed.
     */
    private int limit;
    private int lastTag;

    public CodedInputStream(byte[] data) {
        this(data, data.length);
    }

    /**
     * Reads the first length bytes of data.
     */
    public CodedInputStream(byte[] data, int length) {
        this.buffer = data;
        this.limit = length;
    }

    /**
     * The next tag, or 0 at the end of the input or of the current limit.
     */
    public int readTag() {
        if (this.position == this.limit) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = readRawVarint32();
        if ((this.lastTag >>> 3) == 0) {
            throw invalid("Protocol message contained an invalid tag (zero).");
        }
        return this.lastTag;
    }

    /**
     * Throws unless the last tag read was value; reading a whole message ends on tag 0, a group on
     * its end-group tag.
     */
    public void checkLastTagWas(int value) {
        if (this.lastTag != value) {
            throw invalid("Protocol message end-group tag did not match expected tag.");
        }
    }

    /**
     * Reads and drops the field whose tag was just read; false when the tag ends a group.
     */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case CodedOutput.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case CodedOutput.WIRETYPE_FIXED64:
                readRawLittleEndian64();
                return true;
            case CodedOutput.WIRETYPE_LENGTH_DELIMITED:
                skipRawBytes(readRawVarint32());
                return true;
            case CodedOutput.WIRETYPE_START_GROUP:
                while (true) {
                    int inner = readTag();
                    if (inner == 0 || !skipField(inner)) {
                        break;
                    }
                }
                checkLastTagWas(((tag >>> 3) << 3) | CodedOutput.WIRETYPE_END_GROUP);
                return true;
            case CodedOutput.WIRETYPE_END_GROUP:
                return false;
            case CodedOutput.WIRETYPE_FIXED32:
                readRawLittleEndian32();
                return true;
            default:
                throw invalid("Protocol message tag had invalid wire type.");
        }
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public int readUInt32() {
        return readRawVarint32();
    }

    public int readEnum() {
        return readRawVarint32();
    }

    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    public int readFixed32() {
        return readRawLittleEndian32();
    }

    public long readFixed64() {
        return readRawLittleEndian64();
    }

    public ByteString readBytes() {
        int size = readRawVarint32();
        if (size < 0) {
            throw invalid("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (size > this.limit - this.position) {
            throw truncated();
        }
        ByteString result = ByteString.copyFrom(this.buffer, this.position, size);
        this.position += size;
        return result;
    }

    /**
     * Reads a length-delimited message and merges it into builder.
     */
    public void readMessage(MessageOrBuilder builder, FrozenMap registry) {
        int oldLimit = pushLimit(readRawVarint32());
        mergeInto(builder, registry);
        checkLastTagWas(0);
        popLimit(oldLimit);
    }

    /**
     * Reads a length-delimited message with parser; throws InvalidProtocolBufferException when the
     * message does not end where its length says.
     */
    public Object readMessage(MessageParser parser, FrozenMap registry) throws InvalidProtocolBufferException {
        int oldLimit = pushLimit(readRawVarint32());
        Object result = parser.parse(this, registry);
        checkLastTagWas(0);
        popLimit(oldLimit);
        return result;
    }

    /**
     * Reads the group of fieldNumber, whose start tag was just read, into builder.
     */
    public void readGroup(int fieldNumber, MessageOrBuilder builder, FrozenMap registry) {
        mergeInto(builder, registry);
        checkLastTagWas((fieldNumber << 3) | CodedOutput.WIRETYPE_END_GROUP);
    }

    /**
     * The builder's parse may declare an IOException; it reaches the caller as it is.
     */
    private void mergeInto(MessageOrBuilder builder, FrozenMap registry) {
        try {
            builder.parsePartialFrom(this, registry);
        } catch (IOException e) {
            throw CodedInputStream.<RuntimeException>sneakyThrow(e);
        }
    }

    public int readRawVarint32() {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw invalid("CodedInputStream encountered a malformed varint.");
    }

    public int readRawLittleEndian32() {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public long readRawLittleEndian64() {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public byte readRawByte() {
        if (this.position == this.limit) {
            throw truncated();
        }
        return this.buffer[this.position++];
    }

    private void skipRawBytes(int size) {
        if (size < 0 || size > this.limit - this.position) {
            throw truncated();
        }
        this.position += size;
    }

    /**
     * Limits reading to the next byteLimit bytes; returns the old limit for popLimit.
     */
    public int pushLimit(int byteLimit) {
        if (byteLimit < 0) {
            throw invalid("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        int newLimit = this.position + byteLimit;
        int oldLimit = this.limit;
        if (newLimit > oldLimit) {
            throw truncated();
        }
        this.limit = newLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        this.limit = oldLimit;
    }

    public int bytesUntilLimit() {
        return this.limit - this.position;
    }

    private static RuntimeException truncated() {
        return invalid("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /**
     * The readers declare no checked exception, so the InvalidProtocolBufferException is thrown
     * unchecked and reaches the caller as it is.
     */
    private static RuntimeException invalid(String description) {
        return CodedInputStream.<RuntimeException>sneakyThrow(new InvalidProtocolBufferException(description));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
