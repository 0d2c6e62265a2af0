/*
 * Per-type operations on messages held as plain Objects: create, make immutable, check required
 * fields, merge from a message or byte range, size, write, compare and hash.
 */
package unnamed;

public interface ProtoSchema {
    Object newInstance();

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    void mergeFrom(Object message, Object other);

    void mergeFromBytes(Object message, byte[] data, int offset, int limit, ProtoReader reader);

    int getSerializedSize(Object message);

    void writeTo(Object message, PhoneRemindListener writer);

    boolean equals(Object message, Object other);

    int hashCode(Object message);
}
