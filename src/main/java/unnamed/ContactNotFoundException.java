package unnamed;

/**
 * Thrown by the contact lookup when no contact has the given phone number.
 */
public final class ContactNotFoundException extends RuntimeException {
    public ContactNotFoundException(String address) {
        super("No contact for " + address);
    }
}
