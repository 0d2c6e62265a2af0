package unnamed;

import android.content.DialogInterface;

/**
 * OK of the login screen's notice that a password reset needs the support team (kind 5): it only
 * closes the notice.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final LoginController owner;
    public final int kind;

    public DialogClickListener2(LoginController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
