package unnamed;

import android.content.DialogInterface;

import com.braverex.setup.RegAgainActivity;

/**
 * OK of the account-conflict screen's message dialog (such as an invalid key): closes the message
 * and leaves the screen open for another try.
 */
public final class RegAgainMessageListener implements DialogInterface.OnClickListener {
    public final RegAgainActivity activity;
    public final String message;
    public final int action;

    public RegAgainMessageListener(RegAgainActivity activity, String message, int action) {
        this.activity = activity;
        this.message = message;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
