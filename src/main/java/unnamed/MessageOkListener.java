package unnamed;

import android.content.DialogInterface;

import com.braverex.setup.WelcomeSony;

/**
 * OK button of the key-activation message dialog: closes the message and leaves the key screen
 * open for another try.
 */
public final class MessageOkListener implements DialogInterface.OnClickListener {
    public final WelcomeSony owner;
    public final int action;

    public MessageOkListener(WelcomeSony owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
