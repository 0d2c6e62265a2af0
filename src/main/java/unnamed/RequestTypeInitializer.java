package unnamed;

/**
 * Told once the descriptor file of the request/response messages is built, to take the message
 * descriptors out of it.
 */
public interface RequestTypeInitializer {
    void initRequestTypes(FileDescriptor fileDescriptor);
}
