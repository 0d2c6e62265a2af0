/*
 * Fills part of a byte array; failures throw ReadException.
 */
package unnamed;

public interface ByteSource {
    int readBytes(byte[] buffer, int offset, int length) throws ReadException;
}
