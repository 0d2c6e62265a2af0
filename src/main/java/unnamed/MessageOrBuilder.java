package unnamed;

import java.io.IOException;

/**
 * Builds a message of one type, field by field or from the wire format.
 */
public interface MessageOrBuilder {
    /**
     * The message with the fields set so far; throws when a required field is missing.
     */
    MessageLite build();

    /**
     * The message with the fields set so far, even when a required field is missing.
     */
    MessageLite buildPartial();

    /**
     * Reads fields from input until its end or an end-group tag and merges them into this builder.
     */
    MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) throws IOException;
}
