package unnamed;

import android.view.View;

import com.braverex.safebox.file.FilePrivateActivity;

/**
 * Buttons of the private file screen: action 0 goes back, 1 restores the selected files, 2 asks
 * before deleting them, and 3 leaves or enters edit mode.
 */
public final class FileActionClickListener implements View.OnClickListener {
    public final FilePrivateActivity host;
    public final int action;

    public FileActionClickListener(FilePrivateActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        FilePrivateActivity host = this.host;
        switch (this.action) {
            case 0:
                host.onBackPressed();
                break;
            case 1:
                // Nothing is restored when no file is selected.
                if (host.selectedFiles.size() > 0) {
                    host.deleteTask = new FileRestoreTask(host, host.activity, host.selectedFiles);
                    host.deleteTask.execute();
                }
                break;
            case 2:
                if (host.selectedFiles.size() > 0) {
                    AppUtils.showDialogWithListener(host, "",
                            host.getString(LockStringIds.confirm_delete_private_file),
                            new DialogOkListener(this, 3));
                }
                break;
            default:
                host.onClickEdit(view);
                break;
        }
    }
}
