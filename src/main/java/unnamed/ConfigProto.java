package unnamed;

public abstract class ConfigProto {
    public static Descriptor descriptor0;

    public static DescriptorType descriptorType0;

    public static Descriptor descriptor1;

    public static DescriptorType descriptorType1;

    public static Descriptor descriptor2;

    public static DescriptorType descriptorType2;

    public static Descriptor descriptor3;

    public static DescriptorType descriptorType3;

    public static Descriptor descriptor4;

    public static DescriptorType descriptorType4;

    public static Descriptor descriptor5;

    public static DescriptorType descriptorType5;

    public static Descriptor descriptor6;

    public static DescriptorType descriptorType6;

    public static Descriptor descriptor7;

    public static DescriptorType descriptorType7;

    public static Descriptor descriptor8;

    public static DescriptorType descriptorType8;

    public static Descriptor descriptor9;

    public static DescriptorType descriptorType9;

    public static Descriptor descriptor10;

    public static DescriptorType descriptorType10;

    public static Descriptor descriptor11;

    public static DescriptorType descriptorType11;

    public static Descriptor descriptor12;

    public static DescriptorType descriptorType12;

    public static Descriptor descriptor13;

    public static DescriptorType descriptorType13;

    public static Descriptor descriptor14;

    public static DescriptorType descriptorType14;

    public static Descriptor descriptor15;

    public static DescriptorType descriptorType15;

    public static Descriptor descriptor16;

    public static DescriptorType descriptorType16;

    public static Descriptor descriptor17;

    public static DescriptorType descriptorType17;

    public static Descriptor descriptor18;

    public static DescriptorType descriptorType18;

    public static Descriptor descriptor19;

    public static DescriptorType descriptorType19;

    public static Descriptor descriptor20;

    public static DescriptorType descriptorType20;

    public static Descriptor descriptor21;

    public static DescriptorType descriptorType21;

    public static Descriptor descriptor22;

    public static DescriptorType descriptorType22;

    public static FileDescriptorInfo fileDescriptor;

    static {
        String[] data = {"", "", "", "", "", "", "", "", "", ""};
        EmojiInputHelper assigner = new EmojiInputHelper(25, 0);
        FileDescriptorInfo.assignDescriptors(data, new FileDescriptorInfo[0], assigner);
    }
}
