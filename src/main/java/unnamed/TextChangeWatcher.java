package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

/**
 * Password field of a login panel on the main screen: kind 2 the anti-theft panel, 3 the private
 * content panel. Once the user types, the hint that a failed fingerprint left is cleared, as it is
 * when fingerprint listening starts.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object host;
    public final int kind;

    public TextChangeWatcher(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            return;
        }
        EditText passwordField = kind == 2 ? ((AntiTheftFragment) host).getEditTextPassword()
                : ((PrivateContentFragment) host).passwordEditText;
        passwordField.setHint("");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
