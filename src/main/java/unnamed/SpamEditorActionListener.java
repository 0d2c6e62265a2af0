package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Adds the typed entry when the keyboard's done action is pressed on the anti-spam screen: kind 0
 * the blacklist number, 1 the whitelist number, 2 the blocked word. Empty input is ignored.
 */
public final class SpamEditorActionListener implements TextView.OnEditorActionListener {
    public final SpamSettingsFragment fragment;
    public final int kind;

    public SpamEditorActionListener(SpamSettingsFragment fragment, int kind, int unused) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (actionId != 6 || view.getText().toString().length() == 0) {
            return false;
        }
        switch (kind) {
            case 0:
                SpamSettingsFragment.addPhoneToBlacklist(fragment);
                break;
            case 1:
                SpamSettingsFragment.addPhoneToWhitelist(fragment);
                break;
            default:
                SpamSettingsFragment.addWordToBlocklist(fragment);
                break;
        }
        // false keeps the default handling, such as closing the keyboard.
        return false;
    }
}
