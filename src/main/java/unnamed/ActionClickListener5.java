/*
 * Routes a click on an InfoDialog control to one of the callbacks that dialog holds, picked by the
 * integer action fixed at construction. Each branch then dismisses the dialog. The callback always
 * runs before the dismiss. A null callback is skipped, so the dialog still closes.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int action;
    /**
     * The dialog's callback fields are read when the click happens, not when this listener is
     * built. A callback assigned to the dialog after construction is therefore still the one
     * invoked.
     */
    public final InfoDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action codes: 0 dismisses only, 1 notifies clickListener, 2 confirms and 3 cancels
        // through callback, 4 runs listener.start2, and any other value calls
        // listener.refresh.
        int action = this.action;
        InfoDialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                ActionCallback clickListener = dialog.clickListener;
                if (clickListener != null) {
                    clickListener.start2();
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                DialogCallback callback = dialog.callback;
                if (callback != null) {
                    callback.start2();
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                DialogCallback callback = dialog.callback;
                if (callback != null) {
                    callback.stop();
                }
                dialog.dismiss();
                return;
            }
            case 4: {
                DialogListener listener = dialog.listener;
                if (listener != null) {
                    listener.start2();
                }
                dialog.dismiss();
                return;
            }
            default: {
                DialogListener listener = dialog.listener;
                // The default branch needs the listener to also implement Refreshable2. A null
                // listener or one of another type gets no refresh, and the dialog just dismisses.
                if (listener instanceof Refreshable2) {
                    ((Refreshable2) listener).refresh();
                }
                dialog.dismiss();
                return;
            }
        }
    }

    public ActionClickListener5(InfoDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
