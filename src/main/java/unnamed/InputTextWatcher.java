package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the two inputs of the call and SMS block screen: type 0 the blacklist number, 1 the
 * whitelist number. Each enables its add icon only while the text is non-empty; the whitelist text
 * before any "(" is also stored as the number being looked up.
 */
public final class InputTextWatcher implements TextWatcher {
    public final SpamCallFragment fragment;
    public final int type;

    public InputTextWatcher(SpamCallFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (type == 0) {
            fragment.addBlacklistIcon.setEnabled(text.length() > 0);
            return;
        }
        fragment.addWhitelistIcon.setEnabled(text.length() > 0);
        int bracket = text.indexOf("(");
        fragment.blockListStore.setSelectedNumber(bracket >= 0 ? text.substring(0, bracket) : text);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
