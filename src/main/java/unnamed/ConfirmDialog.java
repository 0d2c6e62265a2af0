package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.CompoundButton;

/**
 * A confirmation dialog that may carry a check box (such as "don't ask again"); its OK button
 * (ActionClickListener4 kind 9) tells the listener whether the box was ticked and dismisses it.
 */
public class ConfirmDialog extends Dialog {
    /** Told that the user confirmed, with the state of the check box (false without one). */
    public interface Listener {
        void onConfirm(boolean checked);
    }

    public Listener listener;
    public CompoundButton checkBox;

    public ConfirmDialog(Context context) {
        super(context, StyleIds.CutstomDialog);
    }
}
