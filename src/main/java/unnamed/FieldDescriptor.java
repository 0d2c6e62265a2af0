package unnamed;

/**
 * A descriptor of a message type or an enum type, as the descriptor pool keys them: its full name
 * and the file it was declared in.
 */
public interface FieldDescriptor {
    String getFullName();

    MessageDescriptor.FileRef getFile();
}
