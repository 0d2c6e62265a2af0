/*
 * Handles clicks on the call log import screen, with each instance carrying an action code. Action
 * 1 gathers the selected entries from the activity's list and hands them, with their names, to an
 * import task chosen by the activity's importTo setting. Every other action just finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallLogImportClickListener implements View.OnClickListener {
    public final int action;
    public final CallLogPrivateImportActivity activity;

    public CallLogImportClickListener(CallLogPrivateImportActivity callLogPrivateImportActivity, int i) {
        this.action = i;
        this.activity = callLogPrivateImportActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 and any unknown code behave the same way: they close the screen.
        switch (this.action) {
            case 0:
                int i = CallLogPrivateImportActivity.defaultImportTo;
                this.activity.finish();
                return;
            case 1:
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = this.activity.callLogs;
                ArrayList arrayList3 = new ArrayList();
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    FileEntry fileEntry = (FileEntry) it.next();
                    // Entries and names are added together, so both lists keep the same order and
                    // length.
                    if (fileEntry.selected) {
                        arrayList.add(fileEntry);
                        arrayList3.add(fileEntry.name);
                    }
                }
                // With nothing selected, the click does nothing.
                if (arrayList3.size() > 0) {
                    int i2 = this.activity.importTo;
                    // importTo 1 runs ImportTask and 2 runs PrivateImportTask; any other value
                    // starts no task.
                    if (i2 == 1) {
                        // The selected entries travel as the first element of the task's argument
                        // array; the other two slots are null.
                        new ImportTask(this.activity, this.activity, arrayList3).execute(new ArrayList[]{arrayList, null, null});
                        return;
                    } else if (i2 == 2) {
                        new PrivateImportTask(this.activity, this.activity, arrayList3).execute(new ArrayList[]{arrayList, null, null});
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                int i3 = CallLogPrivateImportActivity.defaultImportTo;
                this.activity.finish();
                return;
        }
    }
}
