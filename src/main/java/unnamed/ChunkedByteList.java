package unnamed;

import java.util.List;

/**
 * A list of strings whose entries may also be held as bytes, so a parsed message keeps the raw
 * bytes until a string is asked for.
 */
public interface ChunkedByteList extends List {
    /** The entry at index as bytes. */
    ByteString getChunk(int index);

    /** Appends an entry given as bytes. */
    void addChunk(ByteString chunk);

    /** The entries in their stored forms (String, ByteString or byte[]). */
    List asList();

    /** A read-only view of this list. */
    ListHolderB getBuilder();
}
