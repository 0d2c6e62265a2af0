package unnamed;

import android.content.DialogInterface;

/**
 * What a list alert dialog is built with: the listener of its rows and whether a tap on a row
 * leaves the dialog open.
 */
public final class AlertParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean cancelable = true;

    public AlertParams(DialogInterface.OnClickListener onClickListener, boolean cancelable) {
        this.onClickListener = onClickListener;
        this.cancelable = cancelable;
    }
}
