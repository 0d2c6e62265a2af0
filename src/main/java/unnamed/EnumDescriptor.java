/*
 * Describes one enum type from its proto. It derives a qualified full name from the file and
 * parent, builds one EnumValueInfo per proto value, and registers itself in the file's symbol
 * pool. The proto name may be held as a String or as bytes; bytes are decoded as UTF-8 and cached
 * back as a String only when they are valid UTF-8.
 */
package unnamed;

public final class EnumDescriptor extends DescriptorBase
{
    public EnumTypeProto descriptorProto;
    public final String fullName;
    public final FileInfo fileDescriptor;
    public final EnumValueInfo[] values;


    @Override
    public final String getName() {
        EnumTypeProto proto = this.descriptorProto;
        Object obj = proto.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bytes =(ByteString) obj;
        String string = bytes.toStringUtf8();
        // Invalid UTF-8 leaves the bytes in place, so each later call decodes them again.
        if (bytes.isValidUtf8()) {
            proto.name = string;
        }
        return string;
    }

    /**
     * Looks up fullName + "." + name in the file's pool: for fullName "pkg.Color" and name "RED"
     * it asks for "pkg.Color.RED". It returns null when the symbol is absent or is not an
     * EnumValueInfo.
     */
    public final EnumValueInfo findValueByName(String name) {
        FileInfo file = this.fileDescriptor;
        String prefix = String.valueOf(this.fullName);
        String suffix = String.valueOf(name);
        String concat = TextUtil.concat(new StringBuilder(prefix.length() + 1 + suffix.length()), prefix, ".", suffix);
        SymbolPool pool = file.pool;
        DescriptorBase symbol = pool.findSymbol(concat, 3);
        if (symbol == null || !(symbol instanceof EnumValueInfo)) {
            return null;
        }
        return (EnumValueInfo) symbol;
    }

    @Override
    public final FileInfo getFile() {
        return this.fileDescriptor;
    }

    @Override
    public final String getFullName() {
        return this.fullName;
    }

    public EnumDescriptor(EnumTypeProto descriptorProto, FileInfo fileDescriptor, Descriptor parent) throws InvalidDescriptorException {
        super();
        this.descriptorProto = descriptorProto;
        Object i = descriptorProto.name;
        String first;
        if (i instanceof String) {
            first = (String) i;
        } else {
            ByteString bytes = (ByteString) i;
            first = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                descriptorProto.name = first;
            }

        }
        this.fullName = LogUtil.qualifyName(fileDescriptor, parent, first);
        this.fileDescriptor = fileDescriptor;
        // An empty value list is rejected before any value or pool entry is created.
        if (descriptorProto.values.size() == 0) {
            throw new InvalidDescriptorException(this, "Enums must contain at least one value.");
        }
        this.values = new EnumValueInfo[descriptorProto.values.size()];
        for (int i2 = 0; i2 < descriptorProto.values.size(); i2++) {
            this.values[i2] = new EnumValueInfo((ByteStringMessage) descriptorProto.values.get(i2), fileDescriptor, this);
        }
        // Registration comes last, so a descriptor that failed the check above is never added to
        // the pool.
        fileDescriptor.pool.addSymbol(this);
    }

    @Override
    public final MessageLite toProto() {
        return this.descriptorProto;
    }
}
