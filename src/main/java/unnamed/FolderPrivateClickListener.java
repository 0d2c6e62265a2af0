/*
 * Handles clicks in FolderPrivateOpenActivity according to the mode set at construction: 0 goes
 * back, 1 extracts checked items from the zip file into oldPath, 2 removes checked items from the
 * archive, any other toggles edit mode and swaps the visible bar. checkedStates and selected are
 * parallel lists indexed together, so every removal deletes the same index from both to keep them
 * aligned. Modes 1, 2 and the toggle finish by refreshing the adapter so the list matches the
 * changed data.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener xử lý các sự kiện với item trong FolderPrivateOpenActivity.
 */
public final class FolderPrivateClickListener implements View.OnClickListener {
    /**
     * The activity owns all the state read and changed here: lists, zip file, bars and adapter.
     */
    public final FolderPrivateOpenActivity activity;
    /**
     * Chooses the action in onClick; values other than 0, 1 and 2 toggle edit mode.
     */
    public final int mode;


    public FolderPrivateClickListener(FolderPrivateOpenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        int i;
        switch (mode) {
            case 0:
                FolderPrivateOpenActivity folderPrivateOpenActivity = activity;
                folderPrivateOpenActivity.onBackPressed();
                break;

            case 1:
                i = 0;
                // Size is re-read on every pass because entries are removed while looping.
                while (i < activity.checkedStates.size()) {
                    if (((Boolean) activity.checkedStates.get(i)).booleanValue()) {
                        try {
                            List fileItems = activity.zipFile.getEntries();
                            ArrayList arrayList = activity.selected;
                            for (int j = 0; j < fileItems.size(); j++) {
                                // Matches the entry itself and, for a folder, the entries under it,
                                // so one selected item can extract several entries.
                                String entryName = ((FileItem) fileItems.get(j)).fileName;
                                String selectedName = ((FileItem) arrayList.get(i)).fileName;
                                // The slash is added before the prefix test, so a selected "docs"
                                // matches "docs" and "docs/a.txt" but not "docs2/b.txt".
                                if (entryName.equals(selectedName) || entryName.startsWith(selectedName.endsWith("/") ? selectedName : selectedName + "/"))
                                    activity.zipFile.extractEntry((FileItem) fileItems.get(j), activity.oldPath);
                            }
                            activity.selected.remove(i);
                            activity.checkedStates.remove(i);
                            // the next entry has shifted into index i
                            continue;
                        } catch (ArchiveException e) {
                            // On failure the item stays in both lists and i advances past it.
                            e.printStackTrace();
                        }
                    }
                    i++;

                }


                activity.adapter.notifyDataSetChanged();
                break;
            case 2:
                for (i = 0; i < activity.checkedStates.size(); i++) {
                    if (((Boolean) activity.checkedStates.get(i)).booleanValue()) {

                        try {
                            // An item that fails to delete keeps its place and its check, and is
                            // skipped.
                            activity.zipFile.removeEntry((FileItem) activity.selected.get(i));
                            activity.selected.remove(i);
                            activity.checkedStates.remove(i);
                            // Offsets the loop's i++ so the item that slid into this index is
                            // examined next; removing index 2 of 5 means index 2 is checked again.
                            i--;

                        } catch (ArchiveException e) {
                            e.printStackTrace();
                        }


                    }
                }
                activity.adapter.notifyDataSetChanged();
                break;

            default:
                // 0 and 1 are the two edit states; any value other than 0 is treated as the edit
                // state and switched back to 0.
                if (activity.editMode == 0) {
                    activity.editMode = 1;
                    // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two bars shows.
                    activity.addEditBar.setVisibility(8);
                    activity.restoreBar.setVisibility(0);
                } else {
                    activity.editMode = 0;
                    activity.addEditBar.setVisibility(0);
                    activity.restoreBar.setVisibility(8);
                }
                activity.adapter.notifyDataSetChanged();
                break;
        }


    }
}
