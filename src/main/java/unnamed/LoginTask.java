package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braverex.setup.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Background jobs of the login screens. Kind 0 logs in with the typed password and sends the
 * server's result code to the login screen's handler; kind 1, after a forgotten password was
 * reset, asks the server to mail the new one to the account's e-mail and sends "7" once it did,
 * else "0" ("-1" when the server cannot be reached). Kind 27 gives a password field the focus and
 * opens the keyboard for it.
 */
public final class LoginTask implements Runnable {
    /** Endpoint of the login request on the app's server. */
    public static final String LOGIN_ENDPOINT = "login";

    public final int kind;
    public final Object target;
    public final View inputView;

    public LoginTask(LoginActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
        this.inputView = null;
    }

    public LoginTask(Context context, View inputView, int kind) {
        this.kind = kind;
        this.target = context;
        this.inputView = inputView;
    }

    @Override
    public final void run() {
        if (kind == 27) {
            inputView.requestFocus();
            InputMethodManager imm = (InputMethodManager) ((Context) target).getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
            }
            return;
        }
        LoginActivity activity = (LoginActivity) target;
        String result = "-1";
        try {
            String body = "username=" + URLEncoder.encode(activity.accountStore.getHavePhoneNumber(), "utf-8");
            String endpoint = LOGIN_ENDPOINT;
            if (kind == 0) {
                String password = activity.passwordEdit.getText().toString();
                // Hashed the way the registration sends it, so the server can compare the two.
                body += "&password=" + URLEncoder.encode(AppUtils2.hash(("<salt_prefix>" + password + "<salt_suffix>").getBytes()), "utf-8");
            } else {
                // The stored hash is the new password's already; loginEmail holds the new password.
                body += "&password=" + URLEncoder.encode(activity.accountStore.getMd5Pass(""), "utf-8")
                        + "&new_password=" + URLEncoder.encode(activity.loginEmail, "utf-8")
                        + "&email=" + URLEncoder.encode(activity.accountStore.getBmisEmail(""), "utf-8");
                if (ApiUrls.changePasswordUrl == null) {
                    ApiUrls.changePasswordUrl = AppUtils.decode("");
                }
                endpoint = ApiUrls.changePasswordUrl;
            }
            String response = AppUtils2.postVerifyRequest(activity.getApplicationContext(), endpoint, body + "&api_version=1");
            if (response != null) {
                ArrayList list = LoginActivity.parseKeyValueList(activity, response);
                result = "0";
                for (Object item : list) {
                    KeyValue keyValue = (KeyValue) item;
                    if ("result".equalsIgnoreCase(keyValue.getFirstValue())) {
                        result = keyValue.getSecondValue();
                    }
                }
                if (kind == 1) {
                    result = "1".equals(result) ? "7" : "0";
                }
            }
        } catch (UnsupportedEncodingException e) {
            AppUtils2.writeDebugLog(activity.logTag + "login: " + e.getLocalizedMessage());
        }
        Message message = activity.listener.obtainMessage();
        Bundle data = new Bundle();
        data.putString("data", result);
        message.setData(data);
        activity.listener.sendMessage(message);
    }
}
