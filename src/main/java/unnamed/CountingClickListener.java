package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A button of a MultiViewDialog: it counts the click in the shared counter (one slot for the
 * dialog's size buttons) and closes the dialog.
 */
public final class CountingClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int size;
    public final int[] counter;

    public CountingClickListener(Dialog dialog, int size, int[] counter) {
        this.dialog = dialog;
        this.size = size;
        this.counter = counter;
    }

    @Override
    public final void onClick(View view) {
        counter[0]++;
        dialog.dismiss();
    }
}
