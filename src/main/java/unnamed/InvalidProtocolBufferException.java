package unnamed;

import java.io.IOException;

/**
 * Thrown when the bytes read are not a valid message: cut short, a bad tag or a bad length.
 */
public class InvalidProtocolBufferException extends IOException {
    private static final long serialVersionUID = 1L;
    /**
     * The message as far as it was read, set by the parser that gave up.
     */
    public MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
