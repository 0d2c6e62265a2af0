package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} thrown when writing to a flat byte array runs out of space.
 */
public final class FlatBufferOverflowException extends IOException {

    /**
     * Wraps the index error as the cause so callers handling IOException can also see the original
     * out-of-range access.
     */
    public FlatBufferOverflowException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
    
    public FlatBufferOverflowException(final String message, IndexOutOfBoundsException cause) {
        super(new StringBuilder(
                "CodedOutputStream was writing to a flat byte array and ran out of space.").append(
                ": ").append(message).toString(), cause);
    }
}
