package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FolderPrivateActivity;

/**
 * The context menu of one private file (source 0, the file screen) or folder (source 1): 0 opens
 * it, 1 restores it, 2 asks before deleting it. The menu closes either way.
 */
public final class FileMenuClickListener implements AdapterView.OnItemClickListener {
    public final ContextMenuLongClickListener listener;
    public final Dialog dialog;
    public final int position;
    public final int source;

    public FileMenuClickListener(ContextMenuLongClickListener listener, Dialog dialog, int position, int source) {
        this.listener = listener;
        this.dialog = dialog;
        this.position = position;
        this.source = source;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        dialog.dismiss();
        if (source == 0) {
            FilePrivateActivity host = (FilePrivateActivity) listener.activity;
            FileItem3 item = host.items.get(position);
            switch (index) {
                case 0:
                    host.restoreTask = new DecryptFileTask(host, host.activity, item);
                    host.restoreTask.execute();
                    break;
                case 1:
                    host.selectedFiles.clear();
                    host.selectedFiles.add(item);
                    host.deleteTask = new FileRestoreTask(host, host.activity, host.selectedFiles);
                    host.deleteTask.execute();
                    break;
                case 2:
                    host.selectedFiles.clear();
                    host.selectedFiles.add(item);
                    AppUtils.showDialogWithListener(host, "", host.getString(LockStringIds.confirm_delete_private_file),
                            new DialogOkListener(new FileActionClickListener(host, 2), 3));
                    break;
                default:
                    break;
            }
            return;
        }
        FolderPrivateActivity host = (FolderPrivateActivity) listener.activity;
        BackupEntry entry = (BackupEntry) host.items.get(position);
        switch (index) {
            case 0:
                host.deleteTask = new DecryptFileTask(host, host.activity, entry);
                host.deleteTask.execute();
                break;
            case 1:
                host.selectedFolders.clear();
                host.selectedFolders.add(entry);
                host.restoreTask = new RestoreTask(host, host.activity);
                host.restoreTask.execute();
                break;
            case 2:
                host.selectedFolders.clear();
                host.selectedFolders.add(entry);
                AppUtils2.showDialogWithButtons(host, host.getString(LockStringIds.confirm_delete_private_folder),
                        host.getString(LockStringIds.box_ok), host.getString(LockStringIds.box_cancel),
                        new Callback(new FolderActionClickListener(host, 2), 29));
                break;
            default:
                break;
        }
    }
}
