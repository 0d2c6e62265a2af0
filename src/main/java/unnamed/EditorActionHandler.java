/*
 * Listens for the keyboard action on one of a fragment's two number fields. When the action id is
 * 6 and the field is not empty, it adds the typed number to the blacklist (kind 0) or to the
 * whitelist (any other kind). It returns false on every path, so the event is not reported as
 * consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final SpamCallFragment owner;
    /**
     * Selects the branch in onEditorAction: 0 reads the blacklist field, and every other value
     * reads the whitelist field.
     */
    public int kind;

    public EditorActionHandler(SpamCallFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Any kind other than 1 falls back to 0.
    public EditorActionHandler(SpamCallFragment owner, int kind, int marker) {
        // The marker argument is ignored.
        this(owner, kind != 1 ? 0 : 1);
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int kind = this.kind;
        SpamCallFragment fragment = owner;
        switch (kind) {
            case 0: {
                if (actionId == 6 && fragment.blacklistInput.getText().toString().length() > 0) {
                    SpamCallFragment.addPhoneToBlacklist(fragment);
                }
                break;
            }
            default:
                if (actionId == 6 && fragment.whitelistInput.getText().toString().length() > 0) {
                    // The whitelist text is stored as the store's selected number before
                    // addPhoneToWhitelist runs.
                    fragment.blockListStore.setSelectedNumber(fragment.whitelistInput.getText().toString());
                    SpamCallFragment.addPhoneToWhitelist(fragment);
                }
        }
        return false;
    }
}
