package unnamed;

/**
 * One field of a message type: its declaration (proto: name, number, label, extendee), its type
 * and full name, and the message type it belongs to. Fields order by their number.
 */
public final class DescriptorHolder implements Comparable<DescriptorHolder> {
    public final FieldProto proto;
    public final ProtoFieldType type;
    public final String fullName;
    public final MessageDescriptor containingType;

    public DescriptorHolder(FieldProto proto, ProtoFieldType type, String fullName, MessageDescriptor containingType) {
        this.proto = proto;
        this.type = type;
        this.fullName = fullName;
        this.containingType = containingType;
    }

    public String getName() {
        return String.valueOf(proto.name);
    }

    public boolean isRepeated() {
        return proto.label == FieldLabel.LABEL_REPEATED;
    }

    /** A field declared outside its type, as an extension of it. */
    public boolean isExtension() {
        return proto.hasExtendee();
    }

    /** How values of this field are written on the wire. */
    public WireFieldType getLiteType() {
        return WireFieldType.valueOf(type.name());
    }

    @Override
    public int compareTo(DescriptorHolder other) {
        return Integer.compare(proto.number, other.proto.number);
    }
}
