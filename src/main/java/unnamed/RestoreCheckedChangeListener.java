package unnamed;

import android.widget.CompoundButton;

import com.braverex.safebox.backup.RestorePrivateActivity;

/**
 * Keeps the two source radios of the restore screen exclusive: choosing the memory card clears
 * the server choice.
 */
public final class RestoreCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RestorePrivateActivity activity;
    public final int kind;

    public RestoreCheckedChangeListener(RestorePrivateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.restoreServerRadio.setChecked(false);
        }
    }
}
