package unnamed;

import java.nio.ByteBuffer;

/**
 * A table of a flat buffer: it starts at position in buffer, and its vtable tells where each
 * field is. fieldOffset gives the offset of a field from the table start, or 0 when the field is
 * absent.
 */
public class BufferTable {
    public int position;
    public ByteBuffer buffer;
    public int vtableStart;
    public int vtableSize;

    /** Points the table at a new position of a buffer. */
    public final void reset(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.position = position;
            this.vtableStart = position - buffer.getInt(position);
            this.vtableSize = buffer.getShort(vtableStart);
        } else {
            this.position = 0;
            this.vtableStart = 0;
            this.vtableSize = 0;
        }
    }

    public final int fieldOffset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
