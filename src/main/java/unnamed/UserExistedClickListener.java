package unnamed;

import android.content.DialogInterface;

import com.braverex.ui.activity.HelpActivity;

/**
 * OK of the "this user already exists" notice on the help screen: the account was taken over
 * already, so the screen closes.
 */
public final class UserExistedClickListener implements DialogInterface.OnClickListener {
    public final HelpActivity activity;
    public final String message;
    public final int kind;

    public UserExistedClickListener(HelpActivity activity, String message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
