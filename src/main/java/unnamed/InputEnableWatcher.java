/*
 * Enables or disables one of three add icons on SpamSettingsFragment as its text changes. The type
 * set at construction picks the icon: 0 for blacklist, 1 for whitelist and anything else for
 * words. Only afterTextChanged does any work, and the whitelist case also stores the typed number
 * in the fragment's FilterSettings.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputEnableWatcher
        implements TextWatcher {
    public final int type;
    public final SpamSettingsFragment screen;

    private void updateBlacklistButton(Editable editable) {
        // Any character, even a single space, enables the icon; only empty text disables it.
        if (editable.toString().length() > 0) {
            screen.addBlacklistIcon.setEnabled(true);
        } else {
            screen.addBlacklistIcon.setEnabled(false);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type){
            case (0):
                updateBlacklistButton(editable);
                break;
            case (1):
                updateWhitelistInput(editable);
                break;
            default:
                updateWordButton(editable);
        }
    }

    private void updateWhitelistInput(Editable editable) {
        String text = editable.toString();
        int length = text.length();
        if (length > 0) {
            screen.addWhitelistIcon.setEnabled(true);
        } else {
            screen.addWhitelistIcon.setEnabled(false);
        }

        // Besides toggling the icon, the text is passed to setSelectedNumber on every change,
        // including when it is empty.
        String str = editable.toString();
        boolean bool = str.contains("(");
        if (!bool) {
            FilterSettings prefs = screen.spamPrefs;
            str = editable.toString();
            prefs.setSelectedNumber(str);
            return;

        }

        // only the part before "(" is used
        FilterSettings prefs = screen.spamPrefs;
        String full = editable.toString();
        int i = editable.toString().indexOf("(");
        // indexOf finds the first "(", so "12345 (Home)" stores "12345 " with its trailing space,
        // and "(abc" stores an empty string.
        str = full.substring(0, i);
        prefs.setSelectedNumber(str);
    }

    private void updateWordButton(Editable editable) {
        if (editable.toString().length() > 0) {
            screen.addWordIcon.setEnabled(true);
        } else {
            screen.addWordIcon.setEnabled(false);
        }
    }

    public InputEnableWatcher(SpamSettingsFragment fragment, int type) {
        this.type = type;
        screen = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s,
                                        int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start,
                                    int before, int count) {
    }
}
