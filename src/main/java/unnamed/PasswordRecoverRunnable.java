package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sends a reset password to the account's e-mail through the account server, then tells the user
 * where it went (the e-mail, and the second phone when an SMS was sent too). Kind 1 is the
 * password recovery of PasswordCheckTask.
 */
public final class PasswordRecoverRunnable implements Runnable {
    /** Endpoint of the password mail request on the app's server. */
    public static final String RECOVER_ENDPOINT = "recover_password";

    public final PasswordCheckTask task;
    public final String newPassword;
    public final boolean smsSent;
    public final int kind;

    public PasswordRecoverRunnable(PasswordCheckTask task, String newPassword, boolean smsSent, int kind) {
        this.task = task;
        this.newPassword = newPassword;
        this.smsSent = smsSent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final Context context = task.context;
        final String email = task.prefs.getBmisEmail("");
        String response = null;
        try {
            String body = "username=" + URLEncoder.encode(task.prefs.getHavePhoneNumber(), "utf-8")
                    + "&email=" + URLEncoder.encode(email, "utf-8")
                    + "&password=" + URLEncoder.encode(newPassword, "utf-8");
            response = AppUtils2.postVerifyRequest(context, RECOVER_ENDPOINT, body);
        } catch (UnsupportedEncodingException e) {
            AppUtils2.writeDebugLog("PasswordRecoverRunnable: " + e.getLocalizedMessage());
        }
        final boolean mailed = response != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mailed) {
                    String where = "<b>" + email + "</b>";
                    if (smsSent) {
                        where = where + ", <b>" + task.prefs.getHave2PhoneNumber("") + "</b>";
                    }
                    AppUtils.showCustomDialog(context, context.getString(StringIds.recover_pass_sent) + ": " + where);
                } else {
                    AppUtils.showCustomDialog(context, context.getString(StringIds.connection_error));
                }
            }
        });
    }
}
