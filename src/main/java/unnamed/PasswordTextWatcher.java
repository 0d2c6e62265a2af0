package unnamed;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.braverex.setup.EnterPasswordActivity;

/**
 * Password field of the password screen: once the user types again after a wrong password, the
 * "wrong password" hint goes back to the normal prompt.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final EnterPasswordActivity activity;
    public final int kind;

    public PasswordTextWatcher(EnterPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            activity.passwordField.setHint(Html.fromHtml("<small>"
                    + activity.getString(StringIds2.enter_your_pass) + "</small>"));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
