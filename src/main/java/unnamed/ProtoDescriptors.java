package unnamed;

/**
 * Descriptor and accessor table of ByteStringMessage, set when its descriptor file is built.
 */
public final class ProtoDescriptors {
    public static MessageDescriptor RECORD_DESCRIPTOR;
    public static DescriptorType RECORD_ACCESSOR_TABLE;

    private ProtoDescriptors() {
    }
}
