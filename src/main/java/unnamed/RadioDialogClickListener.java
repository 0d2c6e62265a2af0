package unnamed;

import android.view.View;

/**
 * The views of a RadioChoiceDialog: 0 (cancel) and 1 (close) dismiss it, 2 to 4 tick the first to
 * third choice, 5 (OK) and 6 (confirm) pass the ticked choice to the dialog's listener and dismiss
 * it.
 */
public final class RadioDialogClickListener implements View.OnClickListener {
    public final RadioChoiceDialog dialog;
    public final int kind;

    public RadioDialogClickListener(RadioChoiceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    public final int checkedChoice() {
        if (dialog.radioButton2.isChecked()) {
            return 1;
        }
        if (dialog.radioButton3.isChecked()) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                dialog.radioButton1.setChecked(true);
                return;
            case 3:
                dialog.radioButton2.setChecked(true);
                return;
            case 4:
                dialog.radioButton3.setChecked(true);
                return;
            case 5:
            case 6:
                if (dialog.choiceListener != null) {
                    dialog.choiceListener.onChoice(checkedChoice());
                }
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
