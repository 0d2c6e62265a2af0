package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.braverex.core.BkavApplication;
import com.braverex.setup.LoginActivity;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Handles clicks for LoginController; mode 0 starts the login, any other mode dismisses the
 * activity's dialog.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final LoginController owner;

    public final int mode;

    public LoginClickListener(LoginController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int i = mode;
        LoginController loginController = owner;
        switch (i) {
            case 0:
                LoginActivity loginActivity = loginController.activity;
                // With auto-login checked, a SIM that is not ready stops the login with a reminder
                // toast.
                if (loginController.activity.autoLoginCheckBox.isChecked() && ((TelephonyManager) loginActivity.getSystemService(Context.TELEPHONY_SERVICE)).getSimState() != TelephonyManager.SIM_STATE_READY) {
                    AppUtils2.showToast(1, loginActivity.getApplicationContext(), loginActivity.getString(StringIds.insert_sim_remind));
                    return;
                }
                // Six random digits, salted and hashed into the login token
                Random random = new SecureRandom();
                // Builds a six character string, each character a digit 0-9, so it may start with
                // zeros, e.g. "042917".
                loginActivity.loginEmail = "";
                loginActivity.loginEmail += Integer.toString(random.nextInt(10));
                int nextInt = random.nextInt(10);
                loginActivity.loginEmail += Integer.toString(nextInt);
                nextInt = random.nextInt(10);
                loginActivity.loginEmail += Integer.toString(nextInt);
                nextInt = random.nextInt(10);
                loginActivity.loginEmail += Integer.toString(nextInt);
                nextInt = random.nextInt(10);
                loginActivity.loginEmail += Integer.toString(nextInt);
                nextInt = random.nextInt(10);
                loginActivity.loginEmail += Integer.toString(nextInt);
                // The token is the MD5 hex of the digits placed between the two fixed strings; the
                // digits themselves stay in loginEmail.
                loginActivity.loginToken = StringBuilderUtils.concat(new StringBuilder("<salt_prefix>"), loginActivity.loginEmail, "<salt_suffix>");
                loginActivity.loginToken = AppUtils2.md5Hex(loginActivity.loginToken.getBytes());
                // The progress dialog is static, so only one login dialog is tracked at a time.
                LoginActivity.progressDialog = new ProgressDialog(loginActivity);
                LoginActivity.progressDialog.setMessage(loginActivity.getString(StringIds2.changing));
                LoginActivity.progressDialog.show();
                ((BkavApplication) loginActivity.getApplication()).executor.execute(new TaskRunnable3(20, loginActivity, loginActivity.loginToken));
                return;
            default:
                loginController.activity.dialog.dismiss();
        }
    }
}
