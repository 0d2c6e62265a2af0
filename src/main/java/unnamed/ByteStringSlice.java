package unnamed;

/**
 * This class is used to represent the substring of a {@link ByteArrayString} over a
 * range.
 *
 */
public final class ByteStringSlice extends ByteArrayString {
  public final int offset;
  public final int length;

  public ByteStringSlice(byte[] bytes, int offset, int length) {
    super(bytes);
    // Rejects a range that runs outside the array before any field is set.
    ByteSequence.checkRange(offset, offset + length, bytes.length);

    this.offset = offset;
    this.length = length;
  }

  @Override
  public final byte byteAt(int index) {
    // Return a Java language exception on invalid index
    if (index < 0) {
      throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
    } else if (index >= size()) {
      throw new ArrayIndexOutOfBoundsException(
          "Index > length: " + index + ", " + size());
    } else {
      // Indexes are relative to the slice; the offset maps them into the shared backing array.
      return bytes[offset + index];
    }
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final byte internalByteAt(int index) {
    // Skips bounds checks; callers must pass an index below size().
    return bytes[offset + index];
  }

  @Override
  public final int getOffset() {
    return offset;
  }

}
