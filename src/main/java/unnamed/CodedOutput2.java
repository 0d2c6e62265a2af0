package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protocol buffer wire format to a stream: tags, varints, fixed-width values and
 * length-delimited bytes. I/O failures surface as IllegalStateException.
 */
public class CodedOutput2 {
    private final OutputStream out;
    /** The field writer that nested messages write through; set by the writer that wraps this output. */
    public PhoneRemindListener writer;

    public CodedOutput2(OutputStream out) {
        this.out = out;
    }

    private void write(int b) {
        try {
            this.out.write(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void writeByte(byte value) {
        write(value & 0xFF);
    }

    /** A tag is the field number shifted left by three, ored with the wire type. */
    public final void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    /** Negative values are sign-extended to ten bytes, as int32 requires. */
    public final void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    public final void writeUInt32NoTag(int value) {
        while ((value & ~0x7F) != 0) {
            write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write(value);
    }

    public final void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0) {
            write(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write((int) value);
    }

    /** Little-endian, four bytes. */
    public final void writeFixed32NoTag(int value) {
        write(value & 0xFF);
        write((value >> 8) & 0xFF);
        write((value >> 16) & 0xFF);
        write((value >> 24) & 0xFF);
    }

    /** Little-endian, eight bytes. */
    public final void writeFixed64NoTag(long value) {
        for (int i = 0; i < 8; i++) {
            write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    /** The length as a varint, then the bytes. */
    public final void writeBytesNoTag(ByteBlock value) {
        writeUInt32NoTag(value.size());
        try {
            this.out.write(value.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
