/*
 * Handles clicks on the password screen's buttons, using one listener per button with the branch
 * chosen by the action code given at construction. Action 0 closes the activity. Action 1 checks
 * the typed password against a stored salted MD5 hex hash, or falls back to startLogin or a
 * user-existence check. Any other code hides the keyboard and hands the typed text to a
 * PasswordCheckTask. All state read or written lives on the EnterPasswordActivity: its prefs,
 * pendingPassword, helper and the shared static progressDialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.braverex.setup.EnterPasswordActivity;

public final class PasswordButtonListener implements View.OnClickListener {
    /**
     * The screen whose fields, prefs and static helpers every branch of onClick works on.
     */
    public final EnterPasswordActivity activity;

    /**
     * Selects the branch in onClick: 0 closes the screen, 1 runs the stored-hash check, and any
     * other value starts PasswordCheckTask.
     */
    public final int action;

    public PasswordButtonListener(EnterPasswordActivity paramEnterPasswordActivity, int paramInt) {
        this.action = paramInt;
        this.activity = paramEnterPasswordActivity;
    }

    @Override
    public final void onClick(View paramView) {
        ActivityMessageHandler activityMessageHandler;
        String str;
        EnterPasswordActivity enterPasswordActivity = this.activity;
        // Case 0 breaks out to the finish() call after the switch, while every other branch
        // returns inside it.
        switch (this.action) {
            default:
                AppUtils2.hideKeyboard(enterPasswordActivity.getApplicationContext(), enterPasswordActivity.passwordField);
                PasswordCheckTask passwordCheckTask = new PasswordCheckTask(enterPasswordActivity, enterPasswordActivity.passwordField.getText().toString());
                passwordCheckTask.start();
                return;
            case 1:
                // A stored hash, an account conflict or the getXacThucChuaCoPass flag sends the
                // click down the local-check path; otherwise the user-existence check runs.
                if (enterPasswordActivity.prefs.getMd5Pass("").length() != 0 || enterPasswordActivity.prefs.getAccountConflict() || enterPasswordActivity.prefs.getXacThucChuaCoPass(false)) {
                    enterPasswordActivity.pendingPassword = enterPasswordActivity.passwordField.getText().toString();
                    str = enterPasswordActivity.prefs.getMd5Pass("");
                    // An empty hash here means the path was entered only through the conflict or
                    // flag test, so there is nothing to compare and only startLogin is possible.
                    if (str.length() == 0) {
                        if (!AppUtils2.isNetworkConnected(enterPasswordActivity.getApplicationContext())) {
                            AppUtils2.showNoNetworkToast(enterPasswordActivity);
                            return;
                        }
                        EnterPasswordActivity.startLogin(enterPasswordActivity);
                        return;
                    }
                    // Salted hash of the typed password, compared with the stored one
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("<salt_prefix>");
                    stringBuilder.append(enterPasswordActivity.pendingPassword);
                    stringBuilder.append("<salt_suffix>");
                    String hash = AppUtils2.md5Hex(stringBuilder.toString().getBytes());
                    // A match finishes login with no network call. A mismatch is reported as a
                    // wrong password only while offline; online it goes to startLogin instead.
                    if (hash.equals(str)) {
                        EnterPasswordActivity.finishLogin(enterPasswordActivity, true);
                        return;
                    }
                    if (!AppUtils2.isNetworkConnected(enterPasswordActivity.getApplicationContext())) {
                        EnterPasswordActivity.showWrongPass(enterPasswordActivity);
                        return;
                    }
                    EnterPasswordActivity.startLogin(enterPasswordActivity);
                    return;
                }
                if (!AppUtils2.isNetworkConnected(enterPasswordActivity.getApplicationContext())) {
                    AppUtils2.showNoNetworkToast(enterPasswordActivity);
                    return;
                }
                // Location 3 picks recheckExistUser; any other value, including the fallback 0,
                // picks checkExistUser.
                int loginType = enterPasswordActivity.prefs.getAccountLocation(0);
                activityMessageHandler = enterPasswordActivity.helper;
                if (loginType != 3) {
                    (EnterPasswordActivity.progressDialog = new ProgressDialog(enterPasswordActivity)).setMessage(enterPasswordActivity.getString(StringIds.check_user));
                    EnterPasswordActivity.progressDialog.show();
                    AppState.checkExistUser(enterPasswordActivity, activityMessageHandler);
                    return;
                }
                (EnterPasswordActivity.progressDialog = new ProgressDialog(enterPasswordActivity)).setMessage(enterPasswordActivity.getString(StringIds.check_user));
                EnterPasswordActivity.progressDialog.show();
                AppState.recheckExistUser(enterPasswordActivity, activityMessageHandler);
                return;
            case 0:
                break;
        }
        enterPasswordActivity.finish();
    }
}
