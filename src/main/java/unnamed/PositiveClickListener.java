package unnamed;

import android.content.DialogInterface;

import com.braverex.setup.Account;

/**
 * OK of the account screen's message dialog: closes the message so the user can correct the form.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Account account;
    public final int action;

    public PositiveClickListener(Account account, int action) {
        this.account = account;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
