package unnamed;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.main.R;
import com.braverex.setup.LoginActivity;

/**
 * Buttons of the login screen: 0 logs in with the typed password, 1 skips the login, 2 opens the
 * password recovery dialog, whose check boxes choose where the new password goes (by SMS to the
 * second number, by e-mail).
 */
public final class LoginController implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public LoginController(LoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (activity.passwordEdit.getText().toString().length() == 0) {
                    activity.passwordEdit.setHint(Html.fromHtml("<small>"
                            + activity.getString(StringIds2.enter_your_pass) + "</small>"));
                    activity.passwordEdit.startAnimation(AppUtils2.createShakeAnimation());
                    return;
                }
                if (!AppUtils2.isNetworkConnected(activity)) {
                    AppUtils2.showNoNetworkToast(activity);
                    return;
                }
                LoginActivity.doLogin(activity);
                return;
            case 1:
                activity.closeActivity(view);
                return;
            default:
                showRecoveryDialog();
        }
    }

    private void showRecoveryDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_checkbox_layout);
        ((TextView) dialog.findViewById(ViewIds2.tv_dialog_checkbox_layout_title))
                .setText(activity.getString(R.string.reset_pass));
        ((TextView) dialog.findViewById(ViewIds2.tv_dialog_checkbox_layout_content_info))
                .setText(activity.getString(R.string.recovery_password_prompt));
        activity.rememberCheckBox = dialog.findViewById(ViewIds2.cb_dialog_checkbox_layout_checkbox_1);
        activity.rememberCheckBox.setText(activity.getString(R.string.sms));
        activity.rememberCheckBox.setChecked(true);
        activity.autoLoginCheckBox = dialog.findViewById(ViewIds2.cb_dialog_checkbox_layout_checkbox_2);
        activity.autoLoginCheckBox.setText(activity.getString(R.string.email_));
        dialog.findViewById(ViewIds2.cb_dialog_checkbox_layout_checkbox_3).setVisibility(View.GONE);
        Button ok = dialog.findViewById(ViewIds2.b_dialog_checkbox_layout_button_ok);
        ok.setText(activity.getString(StringIds2.ok));
        ok.setOnClickListener(new LoginClickListener(this, 0));
        Button cancel = dialog.findViewById(ViewIds2.b_dialog_checkbox_layout_button_cancel);
        cancel.setText(activity.getString(StringIds2.cancel));
        cancel.setOnClickListener(new LoginClickListener(this, 1));
        activity.dialog = dialog;
        dialog.show();
    }
}
