package unnamed;

import android.widget.CompoundButton;

/**
 * Keeps one choice of a RadioChoiceDialog ticked: ticking choice index unticks the other two.
 */
public final class RadioDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioChoiceDialog dialog;
    public final int index;

    public RadioDialogCheckListener(RadioChoiceDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        if (index != 0) {
            dialog.radioButton1.setChecked(false);
        }
        if (index != 1) {
            dialog.radioButton2.setChecked(false);
        }
        if (index != 2) {
            dialog.radioButton3.setChecked(false);
        }
    }
}
