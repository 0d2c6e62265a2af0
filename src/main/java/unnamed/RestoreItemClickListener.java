package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Remembers which backup the user picked in the restore list, for the OK button to restore. */
public final class RestoreItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BackupHelper.operationCount = position;
    }
}
