/*
 * Confirms a restore from a dialog: with no items the dialog only closes; otherwise the selected
 * entry is read, the dialog closes and a BackupRestoreTask2 starts for that file with the four
 * option flags.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.backup.RestorePrivateActivity;

import java.util.ArrayList;

public final class RestoreConfirmListener
        implements View.OnClickListener
{
    public final ArrayList items;
    public final boolean optionA;
    public final boolean optionB;
    public final boolean optionC;
    public final boolean optionD;
    public final Activity activity;
    public final Dialog dialog;
    public final String[] names;

    public RestoreConfirmListener(ArrayList items, Dialog  dialog, String[]  name, RestorePrivateActivity activity, boolean optionA, boolean optionB, boolean optionC, boolean optionD)
    {
        this.items       = items;
        this.dialog     = dialog;
        names       = name;
        this.activity   = activity;
        this.optionA    = optionA;
        this.optionB    = optionB;
        this.optionC    = optionC;
        this.optionD    = optionD;
    }

    @Override
    public final void onClick(View view)
    {
        String fileName;
        if (items.size() == 0)
        {
            dialog.dismiss();
            return;
        }
        // The entry is picked by the shared static counter BackupHelper.operationCount, and only
        // its text before the first line break is used as the file name.
        fileName = names[BackupHelper.operationCount];
        int colon = fileName.toString().indexOf("\n");
        fileName = names[BackupHelper.operationCount].toString().substring(0, colon);
        dialog.dismiss();
        // The shared counter goes back to 0 before the task starts.
        BackupHelper.operationCount = 0;

         new BackupRestoreTask2(activity,fileName, optionA, optionB, optionC, optionD).execute(new Void[]
                { null, null, null });

    }
}
