/*
 * Holds public static descriptor slots and builds one shared file descriptor when the class is
 * first initialized. The static block passes a string array and an assigner object to
 * FileDescriptor.assignDescriptors, along with an empty array of dependency descriptors, and keeps
 * the result. The 23 pairs of MessageDescriptor and DescriptorType fields have no initializer
 * here, so each stays null until some code assigns it.
 */
package unnamed;

public abstract class ConfigProto {
    public static MessageDescriptor descriptor0;

    public static DescriptorType descriptorType0;

    public static MessageDescriptor descriptor1;

    public static DescriptorType descriptorType1;

    public static MessageDescriptor descriptor2;

    public static DescriptorType descriptorType2;

    public static MessageDescriptor descriptor3;

    public static DescriptorType descriptorType3;

    public static MessageDescriptor descriptor4;

    public static DescriptorType descriptorType4;

    public static MessageDescriptor descriptor5;

    public static DescriptorType descriptorType5;

    public static MessageDescriptor descriptor6;

    public static DescriptorType descriptorType6;

    public static MessageDescriptor descriptor7;

    public static DescriptorType descriptorType7;

    public static MessageDescriptor descriptor8;

    public static DescriptorType descriptorType8;

    public static MessageDescriptor descriptor9;

    public static DescriptorType descriptorType9;

    public static MessageDescriptor descriptor10;

    public static DescriptorType descriptorType10;

    public static MessageDescriptor descriptor11;

    public static DescriptorType descriptorType11;

    public static MessageDescriptor descriptor12;

    public static DescriptorType descriptorType12;

    public static MessageDescriptor descriptor13;

    public static DescriptorType descriptorType13;

    public static MessageDescriptor descriptor14;

    public static DescriptorType descriptorType14;

    public static MessageDescriptor descriptor15;

    public static DescriptorType descriptorType15;

    public static MessageDescriptor descriptor16;

    public static DescriptorType descriptorType16;

    public static MessageDescriptor descriptor17;

    public static DescriptorType descriptorType17;

    public static MessageDescriptor descriptor18;

    public static DescriptorType descriptorType18;

    public static MessageDescriptor descriptor19;

    public static DescriptorType descriptorType19;

    public static MessageDescriptor descriptor20;

    public static DescriptorType descriptorType20;

    public static MessageDescriptor descriptor21;

    public static DescriptorType descriptorType21;

    public static MessageDescriptor descriptor22;

    public static DescriptorType descriptorType22;

    /**
     * Set once by the static initializer below; the field is public and not final, so other code
     * can still replace it.
     */
    public static FileDescriptor fileDescriptor;

    static {
        // The static block runs once per class loader, on first use of the class, so the
        // descriptor exists before any static field is read.
        String[] data = {"", "", "", "", "", "", "", "", "", ""};
        EmojiInputHelper assigner = new EmojiInputHelper(25, 0);
        fileDescriptor = FileDescriptor.assignDescriptors(data, new FileDescriptor[0], assigner);
    }
}
