package unnamed;

/**
 * Implemented by the account-creation screen: told when the stored account changes.
 */
public interface AccountCallback {
    void onAccountChanged();
}
