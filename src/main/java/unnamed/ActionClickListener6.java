package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateImportActivity;

/**
 * Buttons of the folder import browser: mode 0 goes back, 1 returns to the private folder list,
 * and 2 imports the checked folders.
 */
public final class ActionClickListener6 implements View.OnClickListener {
    public final FolderPrivateImportActivity activity;
    public final int mode;

    /**
     * The import button.
     */
    public ActionClickListener6(FolderPrivateImportActivity activity) {
        this(activity, 2);
    }

    public ActionClickListener6(FolderPrivateImportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        FolderPrivateImportActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), FolderPrivateActivity.class));
                activity.finish();
                break;
            default:
                // The selection is rebuilt from the check marks, so an unchecked folder is dropped.
                activity.selectedItems.clear();
                for (int i = 0; i < activity.items.size(); i++) {
                    FileItem2 item = (FileItem2) activity.items.get(i);
                    if (item.selected) {
                        activity.selectedItems.add(item);
                    }
                }
                if (activity.selectedItems.size() > 0) {
                    activity.loadTask = new FolderImportTask(activity, activity);
                    activity.loadTask.execute();
                }
                break;
        }
    }
}
