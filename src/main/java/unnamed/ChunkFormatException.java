package unnamed;

import java.io.IOException;

/**
 * A chunk of a compiled resource table that cannot be read.
 */
public final class ChunkFormatException extends IOException {
    public ChunkFormatException(String message) {
        super(message);
    }
}
