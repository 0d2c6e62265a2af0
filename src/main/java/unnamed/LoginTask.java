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
 * Background jobs of the login screens. Kind 0 logs in with the typed password, kind 1 with the
 * stored password hash (after a password reset); both send the server's result code to the login
 * screen's handler ("-1" when the server cannot be reached). Kind 27 gives a password field the
 * focus and opens the keyboard for it.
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
            String passwordHash;
            if (kind == 0) {
                String password = activity.passwordEdit.getText().toString();
                // Hashed the way the registration sends it, so the server can compare the two.
                passwordHash = AppUtils2.hash(("<salt_prefix>" + password + "<salt_suffix>").getBytes());
            } else {
                passwordHash = activity.accountStore.getMd5Pass("");
            }
            String body = "username=" + URLEncoder.encode(activity.accountStore.getHavePhoneNumber(), "utf-8")
                    + "&password=" + URLEncoder.encode(passwordHash, "utf-8")
                    + "&api_version=1";
            String response = AppUtils2.postVerifyRequest(activity.getApplicationContext(), LOGIN_ENDPOINT, body);
            if (response != null) {
                ArrayList list = LoginActivity.parseKeyValueList(activity, response);
                result = "0";
                for (Object item : list) {
                    KeyValue keyValue = (KeyValue) item;
                    if ("result".equalsIgnoreCase(keyValue.getFirstValue())) {
                        result = keyValue.getSecondValue();
                    }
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
