package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A notice that a password must be set before the change can be saved; OK closes it. */
public final class PasswordNoticeDialog extends AlertDialog {
    public PasswordNoticeDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
    }
}
