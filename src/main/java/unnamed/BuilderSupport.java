package unnamed;

/**
 * Base of the message builders: a builder can be filled from the encoded bytes of its message.
 */
public abstract class BuilderSupport {
    /** Merges the message encoded in data into this builder and returns the builder. */
    public abstract MessageBuilder3 parseFrom(byte[] data) throws InvalidProtocolException;
}
