/*
 * A click listener that closes a list dialog and then unregisters the dialog's broadcast receiver
 * from the dialog's context. Both values of kind run the same two steps.
 */
package unnamed;

import android.view.View;

/**
 * Dismisses the dialog and unregisters its receiver.
 */
public final class DismissClickListener
        implements View.OnClickListener {

    public final ListDialog dialog;
    /**
     * Selects a switch branch in onClick, but both branches do the same thing, so its value does
     * not change the behaviour.
     */
    public final int kind;

    public DismissClickListener(
            ListDialog d, int i) {
        this.kind = i;
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The dialog is dismissed first and its receiver removed next, so it stops
                // receiving broadcasts once it is closed.
                this.dialog.dismiss();
                this.dialog.context.unregisterReceiver(
                        this.dialog.receiver);
                return;
            }
            default: {
                this.dialog.dismiss();
                this.dialog.context.unregisterReceiver(
                        this.dialog.receiver);
                return;
            }
        }
    }
}
