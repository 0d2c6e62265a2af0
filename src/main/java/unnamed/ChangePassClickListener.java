package unnamed;

import android.view.View;

import com.braverex.setting.ChangePassActivity;

/**
 * Buttons of the change-password screen: 0 back, 1 change the password, 2 forgot password.
 */
public final class ChangePassClickListener implements View.OnClickListener {
    public final ChangePassActivity activity;
    public final int action;

    public ChangePassClickListener(ChangePassActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.okButtonOnClick(view);
                return;
            default:
                activity.forgotPassButtonOnClick(view);
        }
    }
}
