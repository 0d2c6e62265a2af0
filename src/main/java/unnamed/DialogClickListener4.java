/*
 * Click listener that only dismisses its dialog. Zero and every other action value take the same
 * path, so the stored action does not change the behaviour.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener4 implements View.OnClickListener
{
    public final Dialog dialog;
    public final int action;

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        case 0:
            dialog.dismiss();
            break;

        default:
            dialog.dismiss();
            break;
        }
    }

    public DialogClickListener4(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }
}
