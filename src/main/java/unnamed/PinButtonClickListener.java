package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.ui.NumpadActivity;

/**
 * Button of the PIN pad: mode 0 confirms the PIN typed a second time, mode 1 takes the new PIN and
 * opens the confirm screen.
 */
public final class PinButtonClickListener implements View.OnClickListener {
    public final NumpadActivity activity;
    public final int mode;

    public PinButtonClickListener(NumpadActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            activity.onClickConfirmPin(view);
        } else {
            activity.onClickCreatePin(view);
        }
    }
}
