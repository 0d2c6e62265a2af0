package unnamed;

/**
 * Marks the account-creation screen as the one that account requests report back to (through its
 * message handler).
 */
public interface AccountCallback {
}
