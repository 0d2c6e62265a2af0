package unnamed;

public final class BufferTableReader extends BufferTable {
    // Follows the reference stored in field slot 6 and reads the int it points to.
    public final int readInt() {
        // A slot offset of 0 means the field is absent, and 0 is returned.
        int fieldOffset = fieldOffset(6);
        if (fieldOffset != 0) {
            int i = fieldOffset + this.position;
            // The stored int is relative to its own position, so it is added to i to find the
            // target.
            return buffer.getInt(buffer.getInt(i) + i);
        }
        return 0;
    }
}
