package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The descriptor of a message type: its name, the file and pool it belongs to, its fields (in
 * declaration order), the message types nested in it, its extension ranges and its options.
 */
public final class MessageDescriptor implements FieldDescriptor {
    /** The file a type was declared in, with the pool of the file's fields and enum values. */
    public static final class FileRef {
        public final FileDescriptor descriptor;
        public final Pool pool = new Pool();
        public final FileProto proto = new FileProto();

        public FileRef(FileDescriptor descriptor) {
            this.descriptor = descriptor;
        }
    }

    /** Fields and enum values of a file, each keyed by (containing type, number): FieldNumberKey. */
    public static final class Pool {
        public final HashMap fieldsByNumber = new HashMap();
        public final HashMap enumValuesByNumber = new HashMap();
    }

    public static final class FileProto {
        public final FileOptions options = new FileOptions();
    }

    public static final class FileOptions {
        /** Strings read from the wire are checked to be valid UTF-8. */
        public boolean javaStringCheckUtf8;
    }

    public static final class MessageProto {
        public final MessageOptions options = new MessageOptions();
    }

    public static final class MessageOptions {
        /** The message is a MessageSet: its extensions arrive as items of group 1. */
        public boolean messageSetWireFormat;
    }

    public final String fullName;
    public final FileRef file;
    public final MessageProto proto = new MessageProto();
    public final ArrayList fields = new ArrayList();
    public final ArrayList nestedTypes = new ArrayList();
    /** Extension ranges as pairs {start, end}, end exclusive. */
    public final ArrayList<int[]> extensionRanges = new ArrayList<>();

    public MessageDescriptor(String fullName, FileRef file) {
        this.fullName = fullName;
        this.file = file;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public FileRef getFile() {
        return file;
    }

    public List getFields() {
        return Collections.unmodifiableList(fields);
    }

    public List getNestedTypes() {
        return Collections.unmodifiableList(nestedTypes);
    }

    public boolean isExtensionNumber(int number) {
        for (int[] range : extensionRanges) {
            if (number >= range[0] && number < range[1]) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return fullName;
    }
}
