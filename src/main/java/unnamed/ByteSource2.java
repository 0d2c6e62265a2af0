/*
 * Contract for reading bytes into a slice of a buffer, where a read may fail with a ZipException.
 */
package unnamed;

public interface ByteSource2 {
    int read(byte[] buffer, int offset, int length) throws ZipException;
}
