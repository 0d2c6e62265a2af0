package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Immutable sequence of bytes, the value of a bytes or string field of a message.
 */
public final class ByteString {
    /**
     * The empty byte sequence.
     */
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Copies len bytes of data from offset, so later changes to data do not show here.
     */
    public static ByteString copyFrom(byte[] data, int offset, int len) {
        byte[] copy = new byte[len];
        System.arraycopy(data, offset, copy, 0, len);
        return new ByteString(copy);
    }

    /**
     * Encodes text as UTF-8.
     */
    public static ByteString copyFromUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return this.bytes.length;
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    /**
     * Copies all bytes into target starting at offset.
     */
    public void copyTo(byte[] target, int offset) {
        System.arraycopy(this.bytes, 0, target, offset, this.bytes.length);
    }

    /**
     * Decodes the bytes as UTF-8; malformed input becomes replacement characters.
     */
    public String toStringUtf8() {
        return new String(this.bytes, StandardCharsets.UTF_8);
    }

    /**
     * True when the bytes are well-formed UTF-8, so that decoding and encoding again gives the same
     * bytes.
     */
    public boolean isValidUtf8() {
        try {
            StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(this.bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
