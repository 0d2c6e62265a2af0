package unnamed;

/**
 * One field of a message type: what its declaration gives (name, number, label, whether it has
 * an extendee), its type and full name, and the message type it belongs to. Fields order by their
 * number.
 */
public final class DescriptorHolder implements Comparable<DescriptorHolder> {
    public final String name;
    public final int number;
    public final FieldLabel label;
    /** Whether the declaration names an extendee, the type it extends. */
    public final boolean hasExtendee;
    public final ProtoFieldType type;
    public final String fullName;
    public final MessageDescriptor containingType;
    /** The file the field belongs to, that of its message type. */
    public final MessageDescriptor.FileRef file;
    /** The values' type of an enum field, set once its type name is resolved. */
    public EnumType enumType;

    public DescriptorHolder(String name, int number, FieldLabel label, boolean hasExtendee, ProtoFieldType type,
            String fullName, MessageDescriptor containingType) {
        this.name = name;
        this.number = number;
        this.label = label;
        this.hasExtendee = hasExtendee;
        this.type = type;
        this.fullName = fullName;
        this.containingType = containingType;
        this.file = containingType.file;
    }

    public String getName() {
        return name;
    }

    public boolean isRepeated() {
        return label == FieldLabel.LABEL_REPEATED;
    }

    /** A field declared outside its type, as an extension of it. */
    public boolean isExtension() {
        return hasExtendee;
    }

    public EnumType getEnumType() {
        return enumType;
    }

    /** How values of this field are written on the wire. */
    public WireFieldType getLiteType() {
        return WireFieldType.valueOf(type.name());
    }

    @Override
    public int compareTo(DescriptorHolder other) {
        return Integer.compare(number, other.number);
    }
}
