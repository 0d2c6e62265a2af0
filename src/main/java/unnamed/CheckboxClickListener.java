package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * Buttons of a CheckboxDialog, by index: 0 the close icon, 1 the lone OK, 2 the OK of the
 * OK/Cancel pair, 3 Cancel. Both OK buttons hand the current checkbox states to the dialog's
 * listener; every button closes the dialog.
 */
public final class CheckboxClickListener implements View.OnClickListener {
    public final CheckboxDialog dialog;
    public final int button;

    public CheckboxClickListener(CheckboxDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        if (button == 1 || button == 2) {
            CheckBox[] boxes = new CheckBox[]{dialog.checkbox1, dialog.checkbox2, dialog.checkbox3};
            // One flag per option; the dialog shows at most three.
            boolean[] states = new boolean[dialog.options.size()];
            for (int i = 0; i < states.length && i < boxes.length; i++) {
                states[i] = boxes[i].isChecked();
            }
            if (dialog.listener != null) {
                dialog.listener.addToBlackList(states);
            }
        }
        dialog.dismiss();
    }
}
