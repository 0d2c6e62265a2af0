package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braverex.setting.ChangePassActivity;
import com.braverex.ui.activity.BMSActivity;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Checks the account password with the server on a background thread (BackgroundTask4, task 2)
 * and lets ActivityMessageHandler act on the answer. mode 0 is a forgotten password: the server
 * is asked to take a new one (TaskThread, mode 1), which is then sent by SMS and mail; 1 the
 * password screen (success opens the main screen), 2 a login panel (success swaps primaryView
 * for secondaryView).
 */
public final class PasswordCheckTask {
    public final Context context;
    public final int mode;
    public String password = "";
    public String username = "";
    public final AppPreferences prefs;
    public final AppPreferences preferences;
    public final AppPreferences accountStore;
    public final AppPreferences client;
    public final ActivityMessageHandler handler;
    public View primaryView;
    public View secondaryView;
    public ProgressDialog progressDialog;
    public boolean sendSms;
    public boolean sendEmail;

    private PasswordCheckTask(Context context, String password, int mode) {
        this.context = context;
        this.password = password == null ? "" : password;
        this.mode = mode;
        this.prefs = AppPreferences.getInstance(context.getApplicationContext());
        this.preferences = prefs;
        this.accountStore = prefs;
        this.client = prefs;
        this.handler = new ActivityMessageHandler(this);
    }

    /** A forgotten password: the reset password may go to the trusted phone and the mail. */
    public PasswordCheckTask(ChangePassActivity activity) {
        this(activity, "", 0);
        this.sendSms = true;
        this.sendEmail = true;
    }

    /** The password typed on the password screen. */
    public PasswordCheckTask(Context context, String password) {
        this(context, password, 1);
    }

    /** The password typed on a login panel: loginView hides and mainView shows on success. */
    public PasswordCheckTask(Context context, String password, View loginView, View mainView) {
        this(context, password, 2);
        this.primaryView = loginView;
        this.secondaryView = mainView;
    }

    /** Shows the progress dialog and sends the check, or for a forgotten password the reset. */
    public void start() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(StringIds.check_user));
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (mode == 0) {
            // The new password: six random digits.
            new TaskThread(this, String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000))).start();
            return;
        }
        new BackgroundTask4(this, 2).start();
    }

    public void check() {
        start();
    }

    /** Opens the main screen and closes the password screen. */
    public void goToMain() {
        Intent intent = new Intent(context, BMSActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** The password as the account keeps it: the MD5 of the salted password. */
    public static String encodePassword(PasswordCheckTask task, String password) {
        return AppUtils.md5Hex(("<salt_prefix>" + password + "<salt_suffix>").getBytes());
    }
}
