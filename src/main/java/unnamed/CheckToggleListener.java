package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.braverex.safebox.file.FolderPrivateImportActivity;
import com.braverex.safebox.file.FolderPrivateOpenActivity;
import com.braverex.safebox.file.FolderZipOpen;

/**
 * Click listener of a row's check box: it stores the box's new state for the row at position.
 * Kind 0 is the folder import list, kind 1 an opened private folder, kind 2 an opened archive.
 */
public final class CheckToggleListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public CheckToggleListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        switch (this.kind) {
            case 0: {
                MultiViewAdapter2 viewAdapter = (MultiViewAdapter2) this.adapter;
                FolderPrivateImportActivity activity = (FolderPrivateImportActivity) viewAdapter.activity;
                ((FileItem2) ((java.util.List) viewAdapter.data).get(this.position)).selected = checked;
                activity.restoreButton.setEnabled(checked || hasSelection((java.util.List) viewAdapter.data));
                break;
            }
            case 1: {
                FolderPrivateOpenActivity activity = (FolderPrivateOpenActivity) ((MultiTypeAdapter) this.adapter).activity;
                activity.checkedStates.set(this.position, checked);
                activity.restoreButton.setEnabled(activity.checkedStates.contains(Boolean.TRUE));
                break;
            }
            default: {
                FolderZipOpen activity = (FolderZipOpen) ((MultiTypeAdapter) this.adapter).activity;
                activity.checkedStates.set(this.position, checked);
                break;
            }
        }
    }

    private static boolean hasSelection(java.util.List items) {
        for (Object item : items) {
            if (item != null && ((FileItem2) item).selected) {
                return true;
            }
        }
        return false;
    }
}
