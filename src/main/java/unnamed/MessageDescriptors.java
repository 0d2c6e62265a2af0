package unnamed;

/**
 * Descriptors of the message types of one descriptor file, and their accessor tables, numbered in
 * the order EmojiInputHelper.initRequestTypes assigns them when the file is built.
 */
public final class MessageDescriptors {
    public static FileDescriptor fileDescriptor;
    public static MessageDescriptor descriptor1;
    public static DescriptorType parser1;
    public static MessageDescriptor descriptor2;
    public static DescriptorType parser2;
    public static MessageDescriptor descriptor3;
    public static DescriptorType parser3;
    public static MessageDescriptor descriptor4;
    public static DescriptorType parser4;
    public static MessageDescriptor descriptor5;
    public static DescriptorType parser5;
    public static MessageDescriptor descriptor6;
    public static DescriptorType parser6;
    public static MessageDescriptor descriptor7;
    public static DescriptorType parser7;
    public static MessageDescriptor descriptor8;
    public static DescriptorType parser8;
    public static MessageDescriptor descriptor9;
    public static DescriptorType parser9;
    public static MessageDescriptor descriptor10;
    public static DescriptorType parser10;
    public static MessageDescriptor descriptor11;
    public static DescriptorType parser11;
    public static MessageDescriptor descriptor12;
    public static DescriptorType parser12;
    public static MessageDescriptor descriptor13;
    public static DescriptorType parser13;
    public static MessageDescriptor descriptor14;
    public static DescriptorType parser14;
    public static MessageDescriptor descriptor15;
    public static DescriptorType parser15;
    public static MessageDescriptor descriptor16;
    public static DescriptorType parser16;
    public static MessageDescriptor descriptor17;
    public static DescriptorType parser17;
    public static MessageDescriptor descriptor18;
    public static DescriptorType parser18;
    public static MessageDescriptor descriptor19;
    public static DescriptorType parser19;
    public static MessageDescriptor descriptor20;
    public static DescriptorType parser20;
    public static MessageDescriptor descriptor21;
    public static DescriptorType parser21;
    public static MessageDescriptor descriptor22;
    public static DescriptorType parser22;
    public static MessageDescriptor descriptor23;
    public static DescriptorType parser23;

    private MessageDescriptors() {
    }
}
