package unnamed;

import android.view.View;

import com.braverex.safebox.note.NotePrivateActivity;

/**
 * Buttons of the private note list: action 0 goes back, 1 leaves or enters edit mode, and 2 asks
 * before deleting the selected notes.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final NotePrivateActivity activity;
    public final int action;

    public NoteClickListener(NotePrivateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        NotePrivateActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.onClickEdit(view);
                break;
            default:
                AppUtils2.showDialogWithButtons(activity,
                        activity.getString(LockStringIds.confirm_delete_private_note),
                        activity.getString(LockStringIds.box_ok),
                        activity.getString(LockStringIds.box_cancel),
                        new PhoneRemindListener(this, 2));
                break;
        }
    }
}
