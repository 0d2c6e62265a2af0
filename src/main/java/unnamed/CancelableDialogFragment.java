/*
 * Holds a dialog and a cancel listener that callers set directly; cancel events go to that
 * listener, and v hands back the preset dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public class CancelableDialogFragment extends jq {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // Without a listener, cancelling does nothing more here.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog v() {
        Dialog dialog = this.dialog;
        // A missing dialog is still returned as null, but h0 is first set to false.
        if (dialog == null) {
            this.h0 = false;
        }
        return dialog;
    }
}
