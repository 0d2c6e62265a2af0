package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braverex.setup.LoginActivity;

public final class LoginController implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;
    @Override
    public final void onClick(View view) {
        // mode 0: login, 1: skip login, otherwise: forgotten password
        switch (mode) {
            case 0:
                AppUtils2.writeDebugLog(activity.logTag + "login::onClick()");
                if (activity.accountStore.getMd5Pass("").length() == 0 && !activity.accountStore.getAccountConflict() && !activity.accountStore.getXacThucChuaCoPass(false)) {
                    AppUtils2.writeDebugLog(activity.logTag + "login::onClick(): Chua co pass khong phai truong hop reset IMEI");
                    if (!AppUtils2.isNetworkConnected(activity.getApplicationContext())) {
                        AppUtils2.showNoNetworkToast(activity);
                    } else {
                        AppUtils2.writeDebugLog(activity.logTag + "login::onClick():: Thuc hien checkExitsUser");
                        int accountLocation = activity.accountStore.getAccountLocation(0);
                        final Handler listener = activity.listener;
                        if (accountLocation != 3) {
                            LoginActivity.progressDialog = new ProgressDialog(activity);
                            LoginActivity.progressDialog.setMessage(activity.getString(StringIds2.check_user));
                            LoginActivity.progressDialog.show();
                            AppState.checkExistUser(activity, listener);
                        } else {
                            LoginActivity.progressDialog = new ProgressDialog(activity);
                            LoginActivity.progressDialog.setMessage(activity.getString(StringIds2.check_user));
                            LoginActivity.progressDialog.show();
                            AppState.recheckExistUser(activity, listener);
                        }
                    }
                } else {
                    activity.loginPhone = activity.passwordEdit.getText().toString();
                    String md5Pass = activity.accountStore.getMd5Pass("");
                    if (md5Pass.length() == 0) {
                        if (!AppUtils2.isNetworkConnected(activity.getApplicationContext())) {
                            AppUtils2.showNoNetworkToast(activity);
                        } else {
                            AppUtils2.writeDebugLog(activity.logTag + "login::onClick(): Khong co pass - doLogin");
                            LoginActivity.doLogin(activity);
                        }
                    } else {
                        String md5Hex = AppUtils2.md5Hex(("<salt_prefix>" + activity.loginPhone + "<salt_suffix>").getBytes());
                        if (md5Hex.equals(md5Pass)) {
                            AppUtils2.writeDebugLog(activity.logTag + "login::onClick(): co pass - kiem tra chinh xac");
                            activity.accountStore.setLoginOk(1);
                            activity.accountStore.setPlainTextPass(activity.loginPhone);
                            activity.accountStore.setAccountConflict(false);
                            activity.accountStore.setMd5Pass(md5Hex);
                            activity.finish();
                        } else if (!AppUtils2.isNetworkConnected(activity.getApplicationContext())) {
                            activity.passwordEdit.setText("");
                            AppUtils2.showToast(1, activity.getApplicationContext(), activity.getString(StringIds2.wrong_pass));
                            AppUtils2.writeDebugLog(activity.logTag + "login::onClick(): co pass - kiem tra khong chinh xac");
                        } else {
                            AppUtils2.writeDebugLog(activity.logTag + "login::onClick(): co pass - kiem tra khong chinh xac - doLogin");
                            LoginActivity.doLogin(activity);
                        }
                    }
                }
                AppUtils2.runInBackground(activity.getApplicationContext());
                break;
            case 1:
                AppUtils2.writeDebugLog(activity.logTag + "skip::onClick(): lan:" + activity.accountStore.getSkipLoginCounter());
                AppPreferences accountStore = activity.accountStore;
                accountStore.putInt("SKIP_LOGIN_COUNTER", accountStore.getSkipLoginCounter() - 1);
                activity.accountStore.putBoolean("SKIP_LOGIN", true);
                activity.finish();
                break;
            default:
                AppUtils2.writeDebugLog(activity.logTag + "forgetPass::onClick()");
                if (activity.accountStore.getMd5Pass("").length() == 0) {
                    final int accountLocation = activity.accountStore.getAccountLocation(0);

                    String msg;
                    if (accountLocation != 1) msg = activity.getString(StringIds2.reset_pass_supporter_internal);
                    else msg = activity.getString(StringIds2.reset_pass_supporter);

                    InfoDialog infoDialog = new InfoDialog(activity, msg);
                    infoDialog.show();
                    return;
                }
                if (!AppUtils2.isNetworkConnected(activity.getApplicationContext())) {
                    AppUtils2.showNoNetworkToast(activity);
                    return;
                }
                final String have2PhoneNumber = activity.accountStore.getHave2PhoneNumber("");
                final String bmisEmail = activity.accountStore.getBmisEmail("");
                if (have2PhoneNumber.length() <= activity.accountStore.getCountryCode("").length() && bmisEmail.length() <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(StringIds2.title));
                    builder.setMessage(activity.getString(StringIds2.reset_pass_supporter));
                    builder.setIcon(17301543);
                    builder.setPositiveButton("OK", new DialogClickListener2(this, 5));
                    builder.show();
                    return;
                }
                activity.dialog = new Dialog(activity, StyleRes.Theme_Dialog_Transparent);
                activity.dialog.requestWindowFeature(1);
                activity.dialog.setContentView(LayoutIds6.dialog_reset_pass_layout);
                TextView textView = (TextView) activity.dialog.findViewById(ViewIds3.textview_content);
                activity.rememberCheckBox = (CheckBox) activity.dialog.findViewById(ViewIds3.checkbox_email);
                activity.autoLoginCheckBox = (CheckBox) activity.dialog.findViewById(ViewIds3.checkbox_phone);
                activity.skipButton = (Button) activity.dialog.findViewById(ViewIds3.change_pass_button);
                activity.skipButton.setText(activity.getString(StringIds2.reset_pass));
                activity.skipButton.setOnClickListener(new LoginClickListener(this, 0));
                activity.continueButton = (Button) activity.dialog.findViewById(ViewIds3.cancel_button);
                activity.continueButton.setText(activity.getString(StringIds2.cancel));
                activity.continueButton.setOnClickListener(new LoginClickListener(this, 1));
                textView.setText(activity.getString(StringIds2.reset_pass_notify));
                if (bmisEmail.length() > 0) {
                    activity.rememberCheckBox.setText(activity.getString(StringIds2.send_by_email) + " (" + bmisEmail + ")");
                } else {
                    activity.rememberCheckBox.setVisibility(8);
                }
                if (have2PhoneNumber.length() > activity.accountStore.getCountryCode("").length()) {
                    activity.autoLoginCheckBox.setText(activity.getString(StringIds2.send_by_trusted_phone) + " (" + activity.accountStore.getCountryCode("") + AppUtils2.toNationalNumber(activity, have2PhoneNumber) + ")");
                } else {
                    activity.autoLoginCheckBox.setVisibility(8);
                }
                activity.dialog.show();
                break;
        }
    }

    public LoginController( final LoginActivity loginActivity, final int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

}
