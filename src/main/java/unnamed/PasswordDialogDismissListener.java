package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.braverex.setup.EnterPasswordActivity;

/**
 * When the "a password is needed" notice of the settings closes, the password screen opens; its
 * result (request 161) lets the settings go on to the phone number change.
 */
public final class PasswordDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ButtonClickListener4 listener;

    public PasswordDialogDismissListener(ButtonClickListener4 listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SettingFragment host = listener.host;
        Intent intent = new Intent(host.getActivity(), EnterPasswordActivity.class);
        intent.putExtra("extra_from_call", 1);
        host.startActivityForResult(intent, 161);
    }
}
