package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateActivity;

/**
 * Buttons of the private folder screen: action 0 goes back, 1 leaves or enters edit mode, 2 asks
 * before deleting the selected folders, and 3 restores them.
 */
public final class FolderActionClickListener implements View.OnClickListener {
    public final FolderPrivateActivity activity;
    public final int action;

    public FolderActionClickListener(FolderPrivateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * The same listener; the last argument is not used.
     */
    public FolderActionClickListener(FolderPrivateActivity activity, int action, int unused) {
        this(activity, action);
    }

    @Override
    public void onClick(View view) {
        FolderPrivateActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.onClickEdit(view);
                break;
            case 2:
                if (activity.selectedFolders.size() > 0) {
                    AppUtils2.showDialogWithButtons(activity,
                            activity.getString(LockStringIds.confirm_delete_private_folder),
                            activity.getString(LockStringIds.box_ok),
                            activity.getString(LockStringIds.box_cancel),
                            new Callback(this, 29));
                }
                break;
            default:
                if (activity.selectedFolders.size() > 0) {
                    activity.restoreTask = new RestoreTask(activity, activity.activity);
                    activity.restoreTask.execute();
                }
                break;
        }
    }
}
