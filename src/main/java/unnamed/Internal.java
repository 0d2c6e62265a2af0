package unnamed;

/**
 * Constants shared by the message classes.
 */
public final class Internal {
    /** The value of an unset bytes field, shared so no empty array is allocated per message. */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Internal() {
    }
}
