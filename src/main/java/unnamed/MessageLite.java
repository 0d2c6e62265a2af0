package unnamed;

/**
 * A message that can be written in the protocol-buffer wire format.
 */
public interface MessageLite {
    /**
     * Writes every set field, and the unknown fields, to output.
     */
    void writeTo(CodedOutput output);

    /**
     * Number of bytes writeTo writes.
     */
    int getSerializedSize();

    /**
     * True when every required field is set.
     */
    boolean isInitialized();

    MessageLite getDefaultInstanceForType();

    /**
     * A new builder for this message type, with no field set.
     */
    MessageOrBuilder newBuilderForType();

    /**
     * A new builder that starts with this message's fields.
     */
    MessageOrBuilder toBuilder();
}
