package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A descriptor file of generated messages: its serialized descriptor, the files it depends on and
 * the descriptors of its top-level message types, in declaration order.
 */
public final class FileDescriptor {
    public final byte[] descriptorBytes;
    public final FileDescriptor[] dependencies;
    public final ArrayList messageTypes = new ArrayList();

    public FileDescriptor(byte[] descriptorBytes, FileDescriptor[] dependencies) {
        this.descriptorBytes = descriptorBytes;
        this.dependencies = dependencies;
    }

    public final List getMessageTypes() {
        return Collections.unmodifiableList(messageTypes);
    }

    /**
     * Builds the file from its serialized descriptor, which generated code stores split into
     * string pieces (one char per byte), and hands it to the assigner. In this build the pieces
     * are empty, so the file declares no message types.
     */
    public static FileDescriptor assignDescriptors(String[] descriptorData, FileDescriptor[] dependencies,
                                                   RequestTypeInitializer assigner) {
        StringBuilder joined = new StringBuilder();
        for (String part : descriptorData) {
            joined.append(part);
        }
        FileDescriptor file = new FileDescriptor(joined.toString().getBytes(StandardCharsets.ISO_8859_1), dependencies);
        if (assigner != null) {
            assigner.initRequestTypes(file);
        }
        return file;
    }
}
