package unnamed;

/**
 * Errors raised while building report messages.
 */
public final class ProtoErrors {

    /**
     * The exception thrown for a built message whose required fields are not all set.
     */
    public static MissingFieldsException newUninitializedMessageException(Object message) {
        return new MissingFieldsException();
    }
}
