/*
 * Relays a DialogInterface cancel to the BaseDialogFragment given at construction, passing that
 * fragment's own dialog field rather than the DialogInterface it receives.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    public final BaseDialogFragment owner;

    public DialogCancelListener(BaseDialogFragment dialogFragment)
    {
        owner = dialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface)
    {
        Dialog dialog = owner.dialog;
        // With no dialog set on the fragment, the cancel is ignored.
        if(dialog != null)
            owner.onCancel(dialog);
    }
}
