package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderZipOpen;

import java.util.List;

/**
 * Buttons of the archive browser: action 0 goes back, 1 leaves or enters edit mode, 2 deletes the
 * checked entries from the archive, and 3 extracts them to the folder they came from.
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final FolderZipOpen activity;
    public final int action;

    public ButtonClickListener2(FolderZipOpen activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * The same listener; the last argument is not used.
     */
    public ButtonClickListener2(FolderZipOpen activity, int action, int unused) {
        this(activity, action);
    }

    @Override
    public void onClick(View view) {
        FolderZipOpen activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                if (activity.editMode == 0) {
                    activity.editMode = 1;
                    activity.buttonBar.setVisibility(View.GONE);
                    activity.deleteBar.setVisibility(View.VISIBLE);
                } else {
                    activity.editMode = 0;
                    activity.buttonBar.setVisibility(View.VISIBLE);
                    activity.deleteBar.setVisibility(View.GONE);
                }
                activity.adapter.notifyDataSetChanged();
                break;
            case 2:
            default:
                // checkedStates and selected stay in step, so an entry removed at i is replaced by
                // the next one, which is looked at next.
                int i = 0;
                while (i < activity.checkedStates.size()) {
                    if (((Boolean) activity.checkedStates.get(i)).booleanValue()) {
                        try {
                            FileItem item = (FileItem) activity.selected.get(i);
                            if (this.action == 2) {
                                activity.zipFile.removeEntry(item);
                            } else {
                                // A folder entry brings the entries inside it along.
                                List entries = activity.zipFile.getEntries();
                                for (int j = 0; j < entries.size(); j++) {
                                    if (((FileItem) entries.get(j)).fileName.startsWith(item.fileName)) {
                                        activity.zipFile.extractEntry((FileItem) entries.get(j), activity.oldPath);
                                    }
                                }
                            }
                            activity.selected.remove(i);
                            activity.checkedStates.remove(i);
                            continue;
                        } catch (ArchiveException e) {
                            e.printStackTrace();
                        }
                    }
                    i++;
                }
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
