package unnamed;

/**
 * Something that message field values are written to and read back from.
 */
public interface MessageSink {
    MessageSink writeField(DescriptorHolder field, Object value);

    Object readField(DescriptorHolder field);
}
