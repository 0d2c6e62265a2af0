package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.braverex.setup.Account;

/**
 * Dialog buttons. Kind 0 is a cancel button: it closes the dialog it belongs to. Kind 3 is the OK
 * of the registration's "second phone is the same as the first" alert: the second phone field is
 * emptied for another number.
 */
public final class DialogButtonListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) target).dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Account account = ((AccountClickListener) target).account;
        account.secondPhoneField.setText("");
        account.secondPhoneField.requestFocus();
        dialog.dismiss();
    }
}
