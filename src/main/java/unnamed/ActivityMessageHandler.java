/*
 * Routes results from background work back to the screen, fragment, service or helper that asked
 * for them. Each constructor stores its target in a weak reference and fixes an integer type code.
 * handleMessage switches on that code and resolves the reference, doing nothing if the target is
 * gone. Otherwise it reads the reply from the message's "data" entry. Replies are short codes
 * shared by most targets: -2 opens account-verification help, -1 reports a connection error and 0
 * a failure; on the activation screens, a reply longer than seven characters is a licence end
 * time. Each branch then updates preferences, dialogs, notifications and navigation on its target.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.braverex.antivirus.ScanDiary;
import com.braverex.core.BkavApplication;
import com.braverex.core.CustomTaskService;
import com.braverex.license.CustomerProInfoActivity;
import com.braverex.license.MonthlyLicenseRecommendActivity;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.setting.ChangePassActivity;
import com.braverex.setup.Account;
import com.braverex.setup.EnterPasswordActivity;
import com.braverex.setup.KeyRequestActivity;
import com.braverex.setup.LoginActivity;
import com.braverex.setup.RegAgainActivity;
import com.braverex.setup.WelcomeSony;
import com.braverex.sms.SendSMSService;
import com.braverex.ui.activity.BMSActivity;
import com.braverex.ui.activity.CongratuationActivity;
import com.braverex.ui.activity.HelpActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * Extends Handler through its no-argument constructor, so it is bound to the Looper of the thread
 * that creates it, and every target update below runs on that thread.
 */
public final class ActivityMessageHandler extends Handler {
    // Selects which kind of target the messages are handled for
    public final int type;
    /**
     * Held weakly so a pending message does not keep a finished activity, fragment or service
     * reachable; every branch calls get() and does nothing when it returns null. The reference is
     * raw, so each branch casts to the class its type code implies, and a constructor and code
     * that disagreed would fail with ClassCastException.
     */
    public final WeakReference target;

    /**
     * Type 0 wraps a dialog. handleMessage then reads what as a dialog button code whose listener
     * travels in obj, or as 1, meaning the dialog in obj is to be dismissed.
     */
    public ActivityMessageHandler(DialogInterface dialog) {
        this.target = new WeakReference(dialog);
        this.type = 0;
    }

    /**
     * Handles the reply to a password check for type 9. The result code is read once and tested by
     * a run of independent ifs; since the literals all differ, at most one branch acts, and an
     * unknown or missing code only dismisses the progress dialog.
     */
    private void handleEnterPasswordMessage(Message message) {
        EnterPasswordActivity activity = (EnterPasswordActivity) target.get();
        if (activity != null) {
            // The progress dialog is a static field on the activity, so all instances share it,
            // and it must be non-null before any message arrives or isShowing() throws.
            if (EnterPasswordActivity.progressDialog.isShowing()) {
                EnterPasswordActivity.progressDialog.dismiss();
            }

            // getString returns null when the sender put no "data" entry; every test below calls
            // equals on the literal, so a null reply simply matches nothing.
            String tmp = message.getData().getString("data");
            AppUtils.writeDebugLog("LoginActivity::MyHandler::handleMessage()::tmp = " + tmp);
            if ("-2".equals(tmp)) {
                AppUtils.openVerifyAccountHelp(activity.getApplicationContext());
            }

           if ("-1".equals(tmp)) {
                AppUtils.showToast(Toast.LENGTH_SHORT, activity.getApplicationContext(), activity.getString(StringIds.connection_error));
           }


           if ("0".equals(tmp)) {
                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.unsuccess));
           }

            if ("1".equals(tmp)) {
                // On success the pending password is wrapped between fixed prefix and suffix
                // strings, hashed with MD5 and stored as hex. The plain text is stored too, and
                // the login flag is set to 1 before the screen closes.
                String strKey = "<salt_prefix>" + activity.pendingPassword + "<salt_suffix>";
                activity.prefs.setMd5Pass(AppUtils.md5Hex(strKey.getBytes()));
                activity.prefs.setPlainTextPass(activity.pendingPassword);

                activity.prefs.setLoginOk(1);

                AppUtils.showToast(Toast.LENGTH_SHORT, activity.getApplicationContext(), activity.getString(StringIds.login_success));

                activity.finish();

            }

            if ("2".equals(tmp)) {
                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.login_failed));

            }

            // Code 3 means the account already exists. Conflict and wrong-number markers are
            // cleared and the success flags set, background work and services start, and the main
            // screen opens in place of this one.
            if ("3".equals(tmp)) {
                activity.prefs.setUserRegisteredWithOtherNumber(false);
                activity.prefs.clearVerifyNumberFailure();
                activity.prefs.setAccountConflict(false);
                activity.prefs.setUserExistedSuccess(true);
                activity.prefs.setCheckExistUserSuccess(Boolean.TRUE);

                // Account location 3 selects a background scan instead of a background sync. 0 is
                // the default passed when no location is stored, so an unset location takes the
                // sync path.
                if (activity.prefs.getAccountLocation(0) != 3) {
                    AppUtils.startBackgroundSync(activity.getApplicationContext());
                } else {
                    AppUtils.startBackgroundScan(activity.getApplicationContext());
                }
                AppUtils2.startServices(activity.getApplicationContext());

                Intent ibtc = new Intent(activity, BMSActivity.class);
                activity.startActivity(ibtc);
                activity.finish();
                // Uses the application context, which stays valid after finish() on the activity.
                BoxUtils.refreshStatus(activity.getApplicationContext());

            }

            // Code 6 flags a conflict with another number and marks the licence expired from the
            // current time in milliseconds; the screen stays open.
            if ("6".equals(tmp)) {
                activity.prefs.setAccountConflict(true);
                activity.prefs.setExperied(true);
                activity.prefs.setUserBeginExpiredLicense(System.currentTimeMillis());
                activity.prefs.setUserRegisteredWithOtherNumber(true);
            }
            // Code 10 starts the same location-dependent background work as code 3 and closes the
            // screen, without starting services or opening the main screen.
            if ("10".equals(tmp)) {
                if (activity.prefs.getAccountLocation(0) != 3) {
                    AppUtils.startBackgroundSync(activity.getApplicationContext());
                } else {
                    AppUtils.startBackgroundScan(activity.getApplicationContext());
                }
                activity.prefs.setCheckExistUserSuccess(Boolean.TRUE);
                activity.finish();
            }
            // wrong_cooperate marks the version as mismatched, sets the licence expired from now
            // and closes the screen.
            if ("wrong_cooperate".equals(tmp)) {
                activity.prefs.setWrongCooperateVersion(Boolean.TRUE);
                activity.prefs.setExperied(true);
                activity.prefs.setUserBeginExpiredLicense(System.currentTimeMillis());
                activity.finish();
            }
            // Wrong-password feedback goes to the activity's static helper instead of a toast.
            if ("wrong_pass".equals(tmp)) {
                EnterPasswordActivity.showWrongPass(activity);
            }

        }
    }

    /**
     * Handles login replies for type 11. It follows the same code-by-code pattern as the password
     * screen, but it reads the password from the edit field. It also sends password-recovery
     * messages for code 4, and it may start a second server check when an account conflict is
     * pending.
     */
    private void handleLoginMessage(Message message) {
        LoginActivity activity = (LoginActivity) target.get();
        if (activity != null) {
            if (LoginActivity.progressDialog.isShowing()) {
                LoginActivity.progressDialog.dismiss();
            }

            String tmp = message.getData().getString("data");
            AppUtils.writeDebugLog("LoginActivity::MyHandler::handleMessage()::tmp = " + tmp);
            if ("-2".equals(tmp)) {
                AppUtils.openVerifyAccountHelp(activity.getApplicationContext());
            }

           if ("-1".equals(tmp)) {
                AppUtils.showToast(Toast.LENGTH_SHORT, activity.getApplicationContext(), activity.getString(StringIds.connection_error));
           }

           if ("0".equals(tmp)) {
                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.unsuccess));
           }

            if ("1".equals(tmp)) {
                // The password is read from the input field when the message is handled, then
                // salted with the fixed strings, hashed and stored alongside the plain text.
                String strKey = "<salt_prefix>" + activity.passwordEdit.getText().toString() + "<salt_suffix>";
                activity.accountStore.setMd5Pass(AppUtils.md5Hex(strKey.getBytes()));
                activity.accountStore.setPlainTextPass(activity.passwordEdit.getText().toString());

                activity.accountStore.setLoginOk(1);

                AppUtils.showToast(Toast.LENGTH_SHORT, activity.getApplicationContext(), activity.getString(StringIds.login_success));
                // True unless the stored account location is 3; it chooses sync over scan just
                // below.
                boolean isKhong_xem_o_TLand = (activity.accountStore.getAccountLocation(0) != 3);

                if (isKhong_xem_o_TLand) {
                    AppUtils.startBackgroundSync(activity.getApplicationContext());
                } else {
                    AppUtils.startBackgroundScan(activity.getApplicationContext());
                }

                // When the xac_thuc_chua_co_pass flag is set, it is cleared and the user goes
                // straight to the main screen, skipping the conflict check below.
                if (activity.accountStore.getXacThucChuaCoPass(false)) {
                    activity.accountStore.putBoolean("xac_thuc_chua_co_pass", false);
                    Intent ibtc = new Intent(activity, BMSActivity.class);
                    activity.startActivity(ibtc);
                    activity.finish();
                }
                else {
                    // Without a pending conflict, the stored hash is written to the encrypted log
                    // and the main screen opens. With one, the conflict flag is cleared and the
                    // activity stays open while a fresh server check runs.
                    if (!activity.accountStore.getAccountConflict()) {
                        AppUtils.writeEncryptedLog(activity, activity.accountStore.getMd5Pass(""));
                        Intent ibtc = new Intent(activity, BMSActivity.class);
                        activity.startActivity(ibtc);
                        activity.finish();

                    } else {
                        activity.accountStore.setAccountConflict(false);
                        // Replacing the static dialog matters: whichever later message reaches
                        // this method dismisses LoginActivity.progressDialog, so it is this new
                        // dialog that closes then.
                        LoginActivity.progressDialog = new ProgressDialog(activity);
                        LoginActivity.progressDialog.setMessage(activity.getString(StringIds.fetchInfo));
                        LoginActivity.progressDialog.show();
                        AppState.checkAppState(activity.getApplicationContext(), activity.listener);
                    }
                }

            }

            if ("2".equals(tmp)) {
                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.login_failed));

            }

            if ("3".equals(tmp)) {
                activity.accountStore.setUserRegisteredWithOtherNumber(false);
                activity.accountStore.clearVerifyNumberFailure();
                activity.accountStore.setAccountConflict(false);
                activity.accountStore.setUserExistedSuccess(true);
                activity.accountStore.setCheckExistUserSuccess(Boolean.TRUE);

                if (activity.accountStore.getAccountLocation(0) != 3) {
                    AppUtils.startBackgroundSync(activity.getApplicationContext());
                } else {
                    AppUtils.startBackgroundScan(activity.getApplicationContext());
                }
                AppUtils2.startServices(activity.getApplicationContext());
                Intent ibtc = new Intent(activity, BMSActivity.class);
                activity.startActivity(ibtc);
                activity.finish();
                BoxUtils.refreshStatus(activity.getApplicationContext());

            }
            // Code 4 sends recovery over up to two channels, tested independently so both can run.
            // SMS goes out when the auto-login box is ticked and the second phone is longer than
            // the stored country code. Email is used when the remember box is ticked and an email
            // address is stored.
            if ("4".equals(tmp)) {
                String phone2 = activity.accountStore.getHave2PhoneNumber("");
                String email = activity.accountStore.getBmisEmail("");
                // The length test against the country code rejects a number stored as just its
                // prefix. For example, two characters against a two-character code fails, and no
                // SMS is sent.
                if (activity.autoLoginCheckBox.isChecked() && phone2.length() > activity.accountStore.getCountryCode("").length()) {
                    // The login token is stored as the password hash as it stands, without salting
                    // or hashing here.
                    activity.accountStore.setMd5Pass(activity.loginToken);
                    AppUtils.writeEncryptedLog(activity, activity.loginToken);

                    Intent sendSMS = new Intent(activity, SendSMSService.class);
                    sendSMS.putExtra("phone number", phone2);
                    // The SMS body is the reset-notice string followed directly by the activity's
                    // loginEmail field.
                    sendSMS.putExtra("content", activity.getString(StringIds.new_reset_pass_notify) + activity.loginEmail);
                    activity.startService(sendSMS);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(StringIds.title));
                    builder.setMessage(activity.getString(StringIds.recover_pass_sent) + ": " + phone2);
                    builder.setPositiveButton("OK", new MessageClickListener(this, 6));


                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    activity.alertDialog = builder.create();
                    activity.alertDialog.show();
                }
                if (activity.rememberCheckBox.isChecked() && email.length() > 0) {
                    activity.accountStore.setMd5Pass(activity.loginToken);
                    AppUtils.writeEncryptedLog(activity, activity.loginToken);
                    // The email path hands LoginTask with code 1 to the executor held by the
                    // application object.
                    BkavApplication app = (BkavApplication) activity.getApplication();
                    app.executor.execute(new LoginTask(activity, 1));
                }
            }
            // Code 6 records the conflict and expiry exactly as on the password screen, leaving
            // the login screen open.
            if ("6".equals(tmp)) {
                activity.accountStore.setAccountConflict(true);
                activity.accountStore.setExperied(true);
                activity.accountStore.setUserBeginExpiredLicense(System.currentTimeMillis());
                activity.accountStore.setUserRegisteredWithOtherNumber(true);
            }
            // Code 10 starts location-dependent background work, records the existing-user check
            // as successful and closes.
            if ("10".equals(tmp)) {
                if (activity.accountStore.getAccountLocation(0) != 3) {
                    AppUtils.startBackgroundSync(activity.getApplicationContext());
                } else {
                    AppUtils.startBackgroundScan(activity.getApplicationContext());
                }
                activity.accountStore.setCheckExistUserSuccess(Boolean.TRUE);
                activity.finish();
            }

            if ("wrong_cooperate".equals(tmp)) {
                activity.accountStore.setWrongCooperateVersion(Boolean.TRUE);
                activity.accountStore.setExperied(true);
                activity.accountStore.setUserBeginExpiredLicense(System.currentTimeMillis());
                activity.finish();
            }

            // Code 7 only confirms a password change here; nothing is stored.
            if ("7".equals(tmp)) {

                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.change_pass_success));
            }

            // Unlike the password screen, this screen reports a wrong password with a long toast.
            if ("wrong_pass".equals(tmp)) {
                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.wrong_pass));
            }
        }
    }


    /**
     * Handles re-registration replies for type 12. Details entered earlier are staged under
     * REG_AGAIN_* preference keys. Success codes copy them into the account fields, failure codes
     * 3 to 5 erase them, and a long numeric reply activates a licence.
     */
    private void handleRegisterAgainMessage(Message message) {

        RegAgainActivity activity = (RegAgainActivity) target.get();
        if ( activity != null) {

            // Here the progress dialog is an instance field, unlike the static ones on the login
            // screens.
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            String key = message.getData().getString("data");
            // Preferences come from the shared singleton, built from the application context.
            AppPreferences pre = AppPreferences.getInstance(activity.getApplicationContext());
            if (key.equals("0")) {
                activity.showMessageDialog(activity.getString(StringIds.key_Invalid));

            }
            if ("1".equals(key)) {
                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.register_success));

                // The staged username replaces the stored phone number only when non-empty, so an
                // empty entry keeps the number already saved. The EMEI, password and email values
                // are copied as they are, empty strings included; the staged password is stored as
                // the hash value without hashing here.
                if (pre.getString("REG_AGAIN_USERNAME", "").length() != 0) {
                    pre.setHavePhoneNumber(pre.getString("REG_AGAIN_USERNAME", ""));
                }
                pre.setHave2PhoneNumber(pre.getString("REG_AGAIN_EMEI", ""));
                pre.setMd5Pass(pre.getString("REG_AGAIN_PASSWORD", ""));
                pre.setBmisEmail(pre.getString("REG_AGAIN_EMAIL", ""));
                pre.setTempLogin();
                pre.setUserExistedSuccess(true);
                BoxUtils.refreshStatus(activity.getApplicationContext());
                activity.finish();
                AppUtils2.startServices(activity.getApplicationContext());
            }
            if ("2".equals(key)) {
                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.register_error));
                activity.finish();
            }
            // Code 6 means the user already exists. The same staged values are copied as for code
            // 1 and the verify-number failure record is cleared. Services start before the screen
            // closes, without the status refresh that code 1 performs.
            if ("6".equals(key)) {

                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.user_existed));

                if (pre.getString("REG_AGAIN_USERNAME", "").length() != 0) {
                    pre.setHavePhoneNumber(pre.getString("REG_AGAIN_USERNAME", ""));
                }

                pre.setHave2PhoneNumber(pre.getString("REG_AGAIN_EMEI", ""));
                pre.setMd5Pass(pre.getString("REG_AGAIN_PASSWORD", ""));
                pre.setBmisEmail(pre.getString("REG_AGAIN_EMAIL", ""));
                pre.setTempLogin();
                pre.clearVerifyNumberFailure();
                pre.setUserExistedSuccess(true);

                AppUtils2.startServices(activity.getApplicationContext());
                activity.finish();
            }
            // Because this handler's type is 12, openHelp starts RegAgainActivity itself again,
            // carrying the help title and content extras.
            if ("-1".equals(key)) {

                openHelp(activity, activity.getString(StringIds.sercurity_thongbao_title),
                        activity.getString(StringIds.register_user_later));
            }

            // Codes 3, 4 and 5 report an error and blank every staged REG_AGAIN_* value, so a
            // later attempt starts from empty fields.
            if (key.equals("3") || key.equals("4") || key.equals("5")) {
                AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.register_error));
                pre.putString("REG_AGAIN_USERNAME", "");
                pre.putString("REG_AGAIN_PASSWORD", "");
                pre.putString("REG_AGAIN_REPASSWORD", "");
                pre.putString("REG_AGAIN_EMAIL", "");
                pre.putString("REG_AGAIN_CUSTOMER_NAME", "");
                pre.putString("REG_AGAIN_PHONE", "");
                pre.putString("REG_AGAIN_EMEI", "");

                activity.finish();
            }
            // Code 9 marks a version mismatch and an expired licence but leaves the screen open.
            if ("9".equals(key)) {
                pre.setWrongCooperateVersion(Boolean.TRUE);
                pre.setExperied(true);
                pre.setUserBeginExpiredLicense(System.currentTimeMillis());
            }

            // A reply longer than 7 characters is taken as the licence end time in milliseconds,
            // so short codes such as 1 or 001 never reach here. A 13-digit reply such as
            // 1000000000000 passes, is parsed by Long.parseLong and stored with setDateEnd. A
            // longer non-numeric reply also enters; parseLong then throws after the lock, wipe and
            // expiry steps above it have run, and the exception is only printed.
            if (key.length() > 7) {
                try {
                    AppUtils.runInBackground(activity.getApplicationContext());
                    pre.enableUseLockRemote();
                    pre.enableUseWipeRemote();
                    pre.setExperied(false);
                    pre.setDateEnd(Long.parseLong(key));
                    pre.setOlderDayTime(0L);
                    AppUtils.startBackgroundSync(activity);
                    activity.showMessageDialog(activity.getString(StringIds.enter_key_ok));
                    activity.finish();
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

        }
    }

     /**
      * Handles key checks from the welcome screen for type 13. -2 is tested on its own; the other
      * codes form an else-if chain, where code 1 shows an image toast, sets the "welcome" flag and
      * closes the screen.
      */
     private void handleWelcomeMessage(Message message) {
         WelcomeSony activity = (WelcomeSony) target.get();
         if (activity != null) {
             if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
             }
             String key = message.getData().getString("data");
             // On this screen -2 shows a connection error, unlike most targets, which open
             // verification help.
             if (key.equals("-2")) {
                 activity.showMessageDialog(activity.getString(StringIds.connection_error));

             }
             if (key.equals("0")) {
                 // The message texts for codes 0 and -1 are written inline instead of taken from
                 // string resources.
                 activity.showMessageDialog("M\u00e3 kh\u00f4ng ch\u00ednh x\u00e1c");

             } else if (key.equals("-1")) {
                 activity.showMessageDialog("Key \u0111\u00e3 s\u1eed d\u1ee5ng");

             } else if (key.equals("1")) {

                 // The custom toast view is inflated with the activity's toast root as parent. Its
                 // image is set, and it is shown centred vertically for the long duration.
                 LayoutInflater inflater = activity.getLayoutInflater();
                 View layout = inflater.inflate(LayoutIds.toast_layout,
                         (ViewGroup) activity.findViewById(ViewIds.toast_layout_root));

                 ImageView image = (ImageView) layout.findViewById(ViewIds.image);
                 image.setImageResource(DrawableIds.ban_quyen_sony);
                 Toast toast = new Toast(activity.getApplicationContext());
                 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                 toast.setDuration(Toast.LENGTH_LONG);
                 toast.setView(layout);
                 toast.show();
                 // accountStore is assigned from the preferences singleton right before use, so it
                 // does not depend on the screen having set it earlier.
                 activity.accountStore = AppPreferences.getInstance(activity.getApplicationContext());
                 activity.accountStore.putBoolean("welcome", true);
                 activity.finish();
             }

         }

     }



    /**
     * Opens a help-style screen with the given title and content as extras. The class chosen
     * depends on this handler's type, not on the caller: 12 reopens RegAgainActivity and 15 opens
     * HelpActivity by class. Every other type names the help activity by string, which is how the
     * password-check path (type 16) reaches it.
     */
    public final void openHelp(Context context, String title, String content) {
        Intent intent;

        switch (type) {
            case 12: {
                intent = new Intent(context, RegAgainActivity.class);
                intent.putExtra("bms.main.help_content", content);
                intent.putExtra("bms.main.help_title", title);
                context.startActivity(intent);
                break;
            }
            case 15: {
                intent = new Intent(context, HelpActivity.class);
                int id = HelpActivity.DEFAULT_VALUE;
                intent.putExtra("bms.main.help_content", content);
                intent.putExtra("bms.main.help_title", title);
                context.startActivity(intent);
                break;
            }
            default: {
                intent = new Intent();
                // setClassName with a Context uses that context's package name, so the string must
                // name a class inside this app's own package.
                intent.setClassName(context, "com.braverex.ui.activity.HelpActivity");
                intent.putExtra("bms.main.help_content", content);
                intent.putExtra("bms.main.help_title", title);
                context.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Handles main-screen results for type 14. The reply is matched with a string switch, and
     * unknown codes fall to the empty default.
     */
    private void handleBmsMessage(Message message) {
        BMSActivity activity = (BMSActivity) target.get();
        if (activity != null) {
            String strResult = message.getData().getString("data");
            // The isEmpty test also covers null, which a switch on a String would otherwise reject
            // with NullPointerException.
            if (!TextUtils.isEmpty(strResult)) {

                switch (strResult) {
                    case "0": {
                        AppUtils.showCustomDialog(activity, activity.getString(StringIds.key_Invalid));
                        break;
                    }

                    // Code 2 offers a new version. A yes/no dialog sends its yes button to
                    // BmsDialogClickListener with code 0, and an ongoing notification opens the
                    // app's store page.
                    case "2": {
                        boolean isFromNotification = BMSActivity.isFirstLaunch;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getString(StringIds.title));

                        builder.setMessage(activity.getString(StringIds.newVersion1) + AppUtils.pendingPhone + activity.getString(StringIds.newVersion2));
                        BmsDialogClickListener listener = new BmsDialogClickListener(activity, 0);
                        builder.setPositiveButton(activity.getString(StringIds.yes), listener);
                        builder.setNegativeButton(activity.getString(StringIds.no), null);

                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.show();

                        // The notification is built field by field on a bare Notification, with a
                        // RemoteViews layout for its body, instead of through a builder.
                        Notification notification = new Notification();
                        RemoteViews contentView = new RemoteViews(activity.getPackageName(), LayoutRes.notify);
                        contentView.setImageViewResource(NotifyViewIds.imagenotify, DrawableRes.icon_bms_notify);
                        contentView.setTextViewText(NotifyViewIds.textnotify, activity.getString(StringIds.version));
                        contentView.setTextViewText(NotifyViewIds.texttitnotify, activity.getString(StringIds.title));
                        notification.contentView = contentView;
                        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
                        // The market: scheme with the package name opens this app's listing in an
                        // installed store app.
                        notificationIntent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                        PendingIntent contentIntent = AppUtils.getActivityPendingIntent(0, activity.getApplicationContext(), notificationIntent);
                        notification.contentIntent = contentIntent;
                        notification.icon = DrawableRes.favicon;
                        // Assigning flags replaces any set before, leaving only the ongoing flag,
                        // so the user cannot swipe the entry away.
                        notification.flags = Notification.FLAG_ONGOING_EVENT; //not swipe
                        notification.priority = Notification.PRIORITY_MIN;
                        // Minimum priority keeps the entry low in the shade, and secret visibility
                        // hides it on a secure lock screen.
                        notification.visibility = Notification.VISIBILITY_SECRET;
                        NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        // ID 1411 is also used by the settings fragment's version notice, so
                        // either notice replaces the other instead of stacking.
                        mNotificationManager.notify(1411, notification);

                        break;
                    }
                    case "3": {
                        AppUtils.showCustomDialog(activity, activity.getString(StringIds.key_not_accept));
                        break;
                    }
                    case "4": {
                        AppUtils.showCustomDialog(activity, activity.getString(StringIds.not_detect_new_version));
                        break;
                    }

                    case "5": {
                        AppUtils.showCustomDialog(activity, activity.getString(StringIds.key_duplicated));
                        break;
                    }

                    case "-1": {
                        AppUtils.showCustomDialog(activity, activity.getString(StringIds.connection_error));
                        break;
                    }

                    case "-2": {
                        AppUtils.openVerifyAccountHelp(activity.getApplicationContext());
                        break;
                    }

                    case "000": {
                        AppUtils.showCustomDialog(activity, activity.getString(StringIds.buy_error));
                        break;
                    }
                    case "001": {
                        // For code 001, account location 3 selects a different purchase-success
                        // message.
                        if (activity.preferences.getAccountLocation(0) != 3) {
                            AppUtils.showCustomDialog(activity, activity.getString(StringIds.buy_success));
                        } else {
                            AppUtils.showCustomDialog(activity, activity.getString(StringIds.register_thailand_successfull));
                        }
                        break;
                    }
                    // changePhoneSuccess clears the stored second phone, turns the trusted-phone
                    // reminder on and broadcasts PHONE_NUMBER_RECEIVED_ACTION with an empty
                    // number.
                    case "changePhoneSuccess": {
                        activity.preferences.setHave2PhoneNumber("");
                        boolean isFromNotification = BMSActivity.isFirstLaunch;
                        activity.preferences.setRemindTrustedPhone(true);
                        Intent ibtc = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                        ibtc.putExtra("bms_number", "");
                        activity.sendBroadcast(ibtc);

                        if (activity.preferences.getCountryCode("").length() < 0) {

                            AppUtils.showCustomDialog(activity, activity.getString(StringIds.change_2phone_success));
                        }
                        break;
                    }
                    case "changePhoneFailure": {
                        AppUtils.showCustomDialog(activity, activity.getString(StringIds.unsuccess));
                        break;

                    }
                    default:
                        break;

                }
            }
        }
    }

    /**
     * Each constructor below fixes the type code that handleMessage switches on. Codes 1 to 15 map
     * to the target classes passed here. Code 16 has no case of its own, so PasswordCheckTask
     * targets are served by the default branch.
     */
    public ActivityMessageHandler(WelcomeSony welcomeSony) {
        this.target = new WeakReference(welcomeSony);
        this.type = 13;
    }
    public ActivityMessageHandler(BMSActivity icon) {
        this.target = new WeakReference(icon);
        this.type = 14;
    }
    public ActivityMessageHandler(HelpActivity helpActivity) {
        this.target = new WeakReference(helpActivity);
        this.type = 15;
    }
    public ActivityMessageHandler(LoginActivity loginActivity) {
        this.target = new WeakReference(loginActivity);
        this.type = 11;
    }
    public ActivityMessageHandler(EnterPasswordActivity enterPasswordActivity) {
        this.target = new WeakReference(enterPasswordActivity);
        this.type = 9;
    }
    public ActivityMessageHandler(SettingFragment appSettingFragment) {
        this.target = new WeakReference(appSettingFragment);
        this.type = 6;
    }
    public ActivityMessageHandler(ChangePassActivity changePassActivity) {
        this.target = new WeakReference(changePassActivity);
        this.type = 5;
    }
    public ActivityMessageHandler(MonthlyLicenseRecommendActivity monthlyLicenseRecommendActivity) {
        this.target = new WeakReference(monthlyLicenseRecommendActivity);
        this.type = 4;
    }
    public ActivityMessageHandler(CustomerProInfoActivity customerProInfoActivity) {
        this.target = new WeakReference(customerProInfoActivity);
        this.type = 3;
    }
    /**
     * The only target here that is a service: its replies update a retry counter in preferences
     * and touch no views.
     */
    public ActivityMessageHandler(CustomTaskService customTaskService) {
        this.target = new WeakReference(customTaskService);
        this.type = 2;
    }
    public ActivityMessageHandler(MalwareScanner malwareScanner) {
        this.target = new WeakReference(malwareScanner);
        this.type = 1;
    }
    public ActivityMessageHandler(KeyRequestActivity keyRequestActivity) {
        this.target = new WeakReference(keyRequestActivity);
        this.type = 10;
    }
    public ActivityMessageHandler(RegAgainActivity regAgainActivity) {
        this.target = new WeakReference(regAgainActivity);
        this.type = 12;
    }
    public ActivityMessageHandler(PhoneNumberChanger phoneNumberChanger) {
        this.target = new WeakReference(phoneNumberChanger);
        this.type = 7;
    }
    public ActivityMessageHandler(PasswordCheckTask passwordCheckTask) {
        this.target = new WeakReference(passwordCheckTask);
        this.type = 16;
    }
    public ActivityMessageHandler(Account account) {
        this.target = new WeakReference(account);
        this.type = 8;
    }

    /**
     * Dispatches on the type code fixed at construction. Codes 9, 11, 12, 13 and 14 delegate to
     * the private handlers above, and the rest are handled inline. Every case returns, so control
     * never falls into the next one.
     */
    @Override
    public final void handleMessage(Message paramMessage) {
        Reference t = target;
        switch (type) {
            case 0:
                int what = paramMessage.what;
                // The button codes are the negative DialogInterface constants (-1, -3 and -2). For
                // them, obj must hold the OnClickListener, which is called with the dialog from
                // the weak reference, possibly null if it was collected. what 1 instead carries
                // the dialog itself, which is dismissed; other values are ignored.
                if (what == DialogInterface.BUTTON_POSITIVE || what == DialogInterface.BUTTON_NEUTRAL || what == DialogInterface.BUTTON_NEGATIVE) {
                    DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) paramMessage.obj;
                    listener.onClick((DialogInterface) t.get(), paramMessage.what);
                } else if (what == 1) {
                    DialogInterface dialog = (DialogInterface) paramMessage.obj;
                    dialog.dismiss();
                }
                return;

            // Type 1 finishes a malware scan. Everything runs inside one try block, so an
            // exception stops the remaining steps and is only printed.
            case 1:
                MalwareScanner scanner = (MalwareScanner) t.get();

                if (scanner != null) {
                    try {
                        // getInt returns 0 when no "data" entry exists, which is the
                        // completed-scan code tested below.
                        int result = paramMessage.getData().getInt("data");
                        MalwareScanner.layout.setVisibility(View.GONE);

                        String title;
                        int scanType = 4;

                        // The saved scan option picks the report title and the session type
                        // recorded later: 2 gives 6 and 3 gives 5. Option 1, the default when
                        // nothing is stored, or any other value keeps 4.
                        switch (MalwareScanner.prefs.getInt("OptionsScan", 1)) {
                            case 2:
                                title = MalwareScanner.context.getString(ScanStrings.alert_complete_scan_app);
                                scanType = 6;
                                break;
                            case 3:
                                title = MalwareScanner.context.getString(ScanStrings.alert_complete_scan_external_storage);
                                scanType = 5;
                                break;
                            default:
                                title = MalwareScanner.context.getString(ScanStrings.report);
                                break;
                        }

                        MalwareScanner.secondaryRadio.setEnabled(true);
                        MalwareScanner.primaryRadio.setEnabled(true);

                        // Only result 0 runs the completion steps; any other value stops after
                        // hiding the layout and re-enabling the radio buttons.
                        if (result == 0) {
                            scanner.stopButton.setText(MalwareScanner.context.getString(StringIds.scan_button));
                            int n = 0;

                            // The count is the malware total minus 0. A positive count selects the
                            // uninstall prompt, and zero selects the plain summary.
                            int virusRealCount = ScanUtil.malwareCount - n;
                            if (virusRealCount > 0) {
                                // The summary is HTML text, with bold tags around the counts and
                                // br tags between lines. Totals of 120 files and 2 threats, for
                                // example, give two bold numbers on separate lines followed by the
                                // uninstall prompt.
                                String summary = MalwareScanner.context.getString(ScanStrings.total_file_scan)
                                        + " <b>" + Integer.toString(ScanUtil.scannedCount) + "</b>";
                                summary = summary + "<br></br>" + MalwareScanner.context.getString(StringIds.virus_found)
                                        + " <b>" + Integer.toString(ScanUtil.malwareCount) + "</b>";
                                summary = summary + "<br></br> <br></br>" + MalwareScanner.context.getString(ScanStrings.continue_to_uninstall);
                                AppUtils.statusText = MalwareScanner.context.getString(ScanStrings.scan_complete);
                                AppUtils.updateWidget(MalwareScanner.context, ScanDiary.class);

                                // nextState is only raised to 2, never lowered, so a higher state
                                // already set is kept.
                                if (MalwareScanner.nextState < 2) {
                                    MalwareScanner.nextState = 2;
                                }
                                Context context = MalwareScanner.context;
                                // Both the continue and skip buttons report to ActionDispatcher
                                // with code 23.
                                AppUtils.showFullDialog(context, title, summary, context.getString(StringIds.continue_), MalwareScanner.context.getString(StringIds.skip), new ActionDispatcher(this, 23));

                            }
                            else {
                                String summary = MalwareScanner.context.getString(ScanStrings.total_file_scan)
                                        + " <b>" + Integer.toString(ScanUtil.scannedCount) + " </b>";
                                summary = summary + "<br></br>" + MalwareScanner.context.getString(StringIds.virus_found)
                                        + " <b>" + Integer.toString(ScanUtil.malwareCount) + " </b>";
                                AppUtils.statusText = MalwareScanner.context.getString(ScanStrings.scan_complete);
                                AppUtils.updateWidget(MalwareScanner.context, ScanDiary.class);

                                AppUtils.showDialogWithListener(MalwareScanner.context, title, summary, new unnamed.Callback(this, 19));

                            }

                            // The next scan alarm is scheduled whichever summary was shown.
                            MalwareScanner.scheduleMalwareAlarm(MalwareScanner.context);

                            // The notify broadcast is suppressed when both build and upgrade
                            // preferences read here are true, or when the account location is 3.
                            // Otherwise it is sent only once the app has been installed for over a
                            // week.
                            boolean flag = MalwareScanner.prefs.getBuildFpt(Boolean.FALSE) && MalwareScanner.prefs.getBoolean("FPT_Version_Upgrade", false);

                            if ((flag) || MalwareScanner.prefs.getAccountLocation(0) == 3) {
                                flag = true;
                            } else {
                                flag = false;
                            }
                            if (!flag && AppUtils.isInstalledOverAWeek(MalwareScanner.context)) {

                                Intent bmsBMS = new Intent("com.braverex.bms.action.notify");
                                LocalBroadcastHelper.getInstance(MalwareScanner.context.getApplicationContext()).sendBroadcast(bmsBMS);

                            }

                            // A session row is stored only when the diary helper instance is
                            // available. It holds the current time in milliseconds, the scan type
                            // chosen above, the malware list size, the scanned count and the list
                            // itself.
                            if (VirusDiaryHelper.getInstance(MalwareScanner.context) != null) {
                                long l = Calendar.getInstance().getTimeInMillis();

                                VirusDiaryHelper.insertSession(l, scanType, ScanUtil.malwareList.size(), ScanUtil.scannedCount, ScanUtil.malwareList);

                                // Unless the build preference read here is true, a completion
                                // notification follows, and its text depends on whether any
                                // malware was counted. A found-threat result also starts
                                // BackgroundScanRunnable with code 25 on a new thread.
                                if (!MalwareScanner.prefs.getBuildBphone(Boolean.FALSE)) {
                                    if (ScanUtil.malwareCount == 0) {
                                        Context context = MalwareScanner.context;
                                        MalwareScanner.showScanNotification(context, context.getString(ScanStrings.scan_complete), MalwareScanner.context.getString(ScanStrings.no_virus_in_your_phone), ScanDiary.class, null);
                                    } else {
                                        Context context = MalwareScanner.context;
                                        MalwareScanner.showScanNotification(context, context.getString(ScanStrings.scan_complete), MalwareScanner.context.getString(ScanStrings.found_virus), ScanDiary.class, null);
                                        Thread thread = new Thread(new BackgroundScanRunnable(this, 25));
                                        thread.start();
                                    }

                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            // Type 2 counts attempts for the task named UPDATE_MAC_ADRRESS; replies for other task
            // names are ignored. The counter starts at 3 when unset: failures (-1 or 0) write 2,
            // 1, then 0, and the fourth failure sets UPDATE_MAC_ADDRESS_COMPLETED instead of going
            // below zero. Reply 1 sets the completed flag at once.
            case 2:
                CustomTaskService taskService = (CustomTaskService) t.get();
                if (taskService != null) {
                    String s = paramMessage.getData().getString("data");
                    if ("-1".equals(s)) {
                        if (taskService.taskName.equals("UPDATE_MAC_ADRRESS")) {
                            int completedCount = taskService.prefs.getInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 3);
                            if(completedCount == 0) {
                                taskService.prefs.putBoolean("UPDATE_MAC_ADDRESS_COMPLETED", true);
                            } else {
                                taskService.prefs.putInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", completedCount - 1);
                            }
                        }
                    }

                    if ("0".equals(s)) {
                        if (taskService.taskName.equals("UPDATE_MAC_ADRRESS")) {
                            int completedCount = taskService.prefs.getInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 3);
                            if(completedCount == 0) {
                                taskService.prefs.putBoolean("UPDATE_MAC_ADDRESS_COMPLETED", true);
                                // The early return skips only the remaining code-1 check, which
                                // cannot match once s is 0.
                                return;
                            }
                            taskService.prefs.putInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", completedCount - 1);
                        }
                    }

                    if ("1".equals(s)) {
                        if (taskService.taskName.equals("UPDATE_MAC_ADRRESS")) {
                            taskService.prefs.putBoolean("UPDATE_MAC_ADDRESS_COMPLETED", true);
                        }
                    }

                }
                return;
            // Type 3 saves customer details. The dialog is checked for null first because this
            // screen may not have created one.
            case 3:
                CustomerProInfoActivity customerProInfoActivity = (CustomerProInfoActivity) t.get();
                if (customerProInfoActivity != null) {
                    String s = paramMessage.getData().getString("data");
                    if (customerProInfoActivity.progressDialog != null) {
                        if (customerProInfoActivity.progressDialog.isShowing()) {
                            customerProInfoActivity.progressDialog.dismiss();
                        }
                    }
                    if (s.equals("-2")) {
                        AppUtils.openVerifyAccountHelp(customerProInfoActivity.getApplicationContext());
                    } else if (s.equals("-1")) {
                        AppUtils.showNoNetworkToast(customerProInfoActivity);
                    } else if (s.equals("0")) {
                        AppUtils.showToast(Toast.LENGTH_SHORT, customerProInfoActivity.getApplicationContext(), customerProInfoActivity.getString(StringIds.unsuccess));
                    } else if (s.equals("1")) {
                        AppUtils.runInBackground(customerProInfoActivity.getApplicationContext());
                        String customerName = customerProInfoActivity.nameEdit.getText().toString();
                        String customerName1 = customerName.length() >= 22 ? customerName.substring(0, 21) : customerName;
                        String customerAddress = customerProInfoActivity.addressEdit.getText().toString();
                        String customerAddress1 = customerAddress.length() >= 22 ? customerAddress.substring(0, 21) : customerAddress;
                        String customerEmail = customerProInfoActivity.emailEdit.getText().toString();
                        String customerEmail1 = customerEmail.length() >= 22 ? customerEmail.substring(0, 21) : customerEmail;
                        AppUtils.showToast(Toast.LENGTH_SHORT, customerProInfoActivity.getApplicationContext(), customerProInfoActivity.getString(StringIds.update_success));
                        String bms = customerProInfoActivity.licenseStore.getString("customerProInfoCard", "");
                        String expired = AppUtils.formatDateMillis(customerProInfoActivity.licenseStore.getDateEnd(0L));
                        // pass holds the phone field's text, which is stored below under the phone
                        // number key.
                        String pass = customerProInfoActivity.phoneEdit.getText().toString();
                        // Kept under the keys this screen and the licence panel read them from.
                        customerProInfoActivity.licenseStore.putString("customerProInfoName", customerName);
                        customerProInfoActivity.licenseStore.putString("customerProInfoAddress", customerAddress);
                        customerProInfoActivity.licenseStore.putString("customerProInfoPhoneNumber", pass);
                        customerProInfoActivity.licenseStore.putString("customerProInfoEmail", customerEmail);
                        customerProInfoActivity.setResult(Activity.RESULT_OK);
                        customerProInfoActivity.finish();
                    }

                }
                return;
            // Type 4 handles monthly licence sign-up replies. -1 shows a connection error, sgtc:ok
            // activates the licence and closes the screen, and sgtc:failed shows a failure dialog;
            // anything else is ignored.
            case 4:
                MonthlyLicenseRecommendActivity monthlyLicenseRecommendActivity = (MonthlyLicenseRecommendActivity) t.get();
                if (monthlyLicenseRecommendActivity != null) {
                    int registerDir = MonthlyLicenseRecommendActivity.NONE;
                    String StringData = paramMessage.getData().getString("data");
                    if (StringData.equals("-1")) {
                        monthlyLicenseRecommendActivity.showMessageDialog(monthlyLicenseRecommendActivity.getString(StringIds.connection_error));
                    } else {
                        if (StringData.equals("sgtc:ok")) {
                            AppUtils.runInBackground(monthlyLicenseRecommendActivity.getApplicationContext());

                            // isFirstLaunch is a static flag on the main screen, set here so it
                            // reads true after activation.
                            if (!BMSActivity.isFirstLaunch) {
                                BMSActivity.isFirstLaunch = true;
                            }
                            // Activation enables remote lock and wipe, clears expiry, marks the
                            // licence active and resets the older-day time before the sync starts.
                            monthlyLicenseRecommendActivity.licenseStore.enableUseLockRemote();
                            monthlyLicenseRecommendActivity.licenseStore.enableUseWipeRemote();
                            monthlyLicenseRecommendActivity.licenseStore.setExperied(false);
                            monthlyLicenseRecommendActivity.licenseStore.setActive(true);
                            monthlyLicenseRecommendActivity.licenseStore.setOlderDayTime(0L);

                            AppUtils.startBackgroundSync(monthlyLicenseRecommendActivity);
                            monthlyLicenseRecommendActivity.finish();
                            return;
                        }
                        if (StringData.equals("sgtc:failed")) {
                            monthlyLicenseRecommendActivity.showMessageDialog(monthlyLicenseRecommendActivity.getString(StringIds.register_failed_notification));
                        }
                    }
                }
                return;
            // Type 5 handles password-change replies, and each code has its own if. After its
            // toast, -1 also closes the screen.
            case 5:
                ChangePassActivity activity = (ChangePassActivity) t.get();
                if (activity != null) {
                    if (ChangePassActivity.progressDialog.isShowing()) {
                        ChangePassActivity.progressDialog.dismiss();
                    }
                    String s = paramMessage.getData().getString("data");
                    if ("-2".equals(s)) {
                        AppUtils.openVerifyAccountHelp(activity.getApplicationContext());
                    }
                    if ("-1".equals(s)) {
                        // The numeric durations are the Toast constants: 0 is LENGTH_SHORT and 1
                        // is LENGTH_LONG.
                        AppUtils.showToast(0, activity.getApplicationContext(), activity.getString(StringIds.connection_error));
                        activity.finish();
                    }
                    if ("0".equals(s)) {
                        AppUtils.showToast(1, activity.getApplicationContext(), activity.getString(StringIds.unsuccess));
                    }

                    if ("4".equals(s)) {
                        activity.settings.getHave2PhoneNumber("");
                        activity.settings.getBmisEmail("");
                    }
                    // Code 10 starts location-dependent background work, records the existing-user
                    // check as successful and closes.
                    if ("10".equals(s)) {
                        if (activity.settings.getAccountLocation(0) != 3) {
                            AppUtils.startBackgroundSync(activity.getApplicationContext());
                        } else {
                            AppUtils.startBackgroundScan(activity.getApplicationContext());
                        }
                        activity.settings.setCheckExistUserSuccess(Boolean.TRUE);
                        activity.finish();
                    }

                    if ("wrong_cooperate".equals(s)) {
                        activity.settings.setWrongCooperateVersion(Boolean.TRUE);
                        activity.settings.setExperied(true);
                        activity.settings.setUserBeginExpiredLicense(System.currentTimeMillis());
                        activity.finish();
                    }

                    // Code 7 stores newPassAgain as the hash value and newPass as the plain text,
                    // as the activity prepared them, then confirms and closes.
                    if ("7".equals(s)) {
                        activity.settings.setMd5Pass(activity.newPassAgain);
                        activity.settings.setPlainTextPass(activity.newPass);
                        AppUtils.showToast(Toast.LENGTH_LONG, activity.getApplicationContext(), activity.getString(StringIds.change_pass_success));
                        activity.finish();

                    }
                }
                return;
            // Type 6 handles settings results on a fragment as one else-if chain.
            case 6:
                SettingFragment settingFragment = (SettingFragment) t.get();

                if (settingFragment != null) {
                    String s = paramMessage.getData().getString("data");
                    if ("-2".equals(s)) {
                        AppUtils.openVerifyAccountHelp(settingFragment.getContext());
                    } else if (s.equals("-1")) {
                        // A fragment's getString needs the fragment to be attached, and the try
                        // stops a detached fragment from ending this branch with an uncaught
                        // exception.
                        try {
                            settingFragment.showMessage(settingFragment.getString(StringIds.connection_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (s.equals("2")) {
                        int sentinel = SettingFragment.sentinelValue;


                        AlertDialog.Builder builder = new AlertDialog.Builder(settingFragment.getActivity());
                        builder.setTitle(settingFragment.getString(StringIds.title));
                        builder.setMessage(settingFragment.getString(StringIds.newVersion1) + AppUtils.pendingPhone + settingFragment.getString(StringIds.newVersion2));
                        MessageClickListener listener = new MessageClickListener(settingFragment, 2);
                        builder.setPositiveButton(settingFragment.getString(StringIds.yes), listener);
                        builder.setNegativeButton(settingFragment.getString(StringIds.no), null);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.show();

                        Notification notification = new Notification();
                        RemoteViews contentView = new RemoteViews(settingFragment.getContext().getPackageName(), LayoutRes.notify);
                        contentView.setImageViewResource(NotifyViewIds.imagenotify, DrawableRes.icon_bms_notify);
                        contentView.setTextViewText(NotifyViewIds.textnotify, settingFragment.getString(StringIds.version));
                        contentView.setTextViewText(NotifyViewIds.texttitnotify, settingFragment.getString(StringIds.title));
                        notification.contentView = contentView;
                        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
                        notificationIntent.setData(Uri.parse("market://details?id=" + settingFragment.getContext().getPackageName()));
                        PendingIntent contentIntent = AppUtils.getActivityPendingIntent(0, settingFragment.getContext(), notificationIntent);
                        notification.contentIntent = contentIntent;
                        notification.icon = DrawableRes.favicon;
                        notification.flags = Notification.FLAG_ONGOING_EVENT; //not swipe
                        notification.priority = Notification.PRIORITY_MIN;
                        notification.visibility = Notification.VISIBILITY_SECRET;
                        NotificationManager mNotificationManager = (NotificationManager) settingFragment.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.notify(1411, notification);
                    } else if (s.equals("4")) {

                        settingFragment.showMessage(settingFragment.getString(StringIds.not_detect_new_version));
                    } else if ("changePhoneFailure".equals(s)) {
                        settingFragment.showMessage(settingFragment.getString(StringIds.unsuccess));
                    } else if ("changePhoneSuccess".equals(s)) {
                        settingFragment.prefs.setRemindTrustedPhone(true);
                        int sentinel = SettingFragment.sentinelValue;
                        if (settingFragment.prefs.getCountryCode("").length() < 0) {

                            settingFragment.phoneSecondValue.setText("");
                            settingFragment.prefs.setHave2PhoneNumber("");
                            AntiTheftPreferencesManager.getInstance(settingFragment.getContext()).setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", true);
                            AntiTheftPreferencesManager.getInstance(settingFragment.getContext()).setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", true);

                        } else {
                            settingFragment.phoneSecondValue.setText(settingFragment.getContext().getString(StringIds.enter_for_more_secure));
                            settingFragment.prefs.setHave2PhoneNumber("");
                            AntiTheftPreferencesManager.getInstance(settingFragment.getContext()).setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", false);
                            AntiTheftPreferencesManager.getInstance(settingFragment.getContext()).setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", false);

                        }
                        settingFragment.showMessage(settingFragment.getString(StringIds.change_2phone_success));
                        Intent ibtc = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                        ibtc.putExtra("bms_number", "");
                        settingFragment.getActivity().sendBroadcast(ibtc);
                    }
                }
                return;
            // Type 7 handles second-phone and email changes, and each code has its own if.
            case 7:
                PhoneNumberChanger navigateActivity = (PhoneNumberChanger) t.get();
                if (navigateActivity != null) {
                    if (navigateActivity.progressDialog.isShowing()) {
                        navigateActivity.progressDialog.dismiss();
                    }
                    Bundle data = paramMessage.getData();
                    String s = data.getString("data");
                    if ("-2".equals(s)) {
                        AppUtils.openVerifyAccountHelp(navigateActivity.context);
                    }
                    if ("-1".equals(s)) {
                        AppUtils.showToast(Toast.LENGTH_SHORT, navigateActivity.context, navigateActivity.context.getString(StringIds.connection_error));
                    }
                    if ("0".equals(s)) {

                        AppUtils.showToast(Toast.LENGTH_LONG, navigateActivity.context, navigateActivity.context.getString(StringIds.unsuccess));

                    }
                    // Code 1 stores the new number only if it is longer than the country code.
                    // With a two-character code, for example, a reply holding just those two
                    // characters clears the number, resets the reminder counter to 0 and switches
                    // off both anti-theft features. The broadcast carries the reply as received in
                    // either case.
                    if ("1".equals(s)) {
                        String newPhone = data.getString("new_phone2");
                        if (newPhone.length() > navigateActivity.prefs.getCountryCode("").length()) {
                            navigateActivity.phoneView.setText(newPhone);
                            navigateActivity.prefs.setHave2PhoneNumber(newPhone);
                            AntiTheftPreferencesManager.getInstance(navigateActivity.context).setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", true);
                            AntiTheftPreferencesManager.getInstance(navigateActivity.context).setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", true);
                        } else {
                            navigateActivity.phoneView.setText(navigateActivity.context.getString(StringIds.enter_for_more_secure));
                            navigateActivity.prefs.setHave2PhoneNumber("");
                            navigateActivity.prefs.putInt("NUMBER_OF_REMIND_TRUSTED_PHONE", 0);
                            AntiTheftPreferencesManager.getInstance(navigateActivity.context).setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", false);
                            AntiTheftPreferencesManager.getInstance(navigateActivity.context).setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", false);
                        }
                        AppUtils.showToast(Toast.LENGTH_SHORT, navigateActivity.context, navigateActivity.context.getString(StringIds.change_2phone_success));
                        Intent ibtc = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                        ibtc.putExtra("bms_number", newPhone);
                        navigateActivity.context.sendBroadcast(ibtc);

                    }
                    // Code 2 shows the new email in hintView and stores it in preferences.
                    if ("2".equals(s)) {
                        String newEmail = data.getString("new_email");
                        navigateActivity.hintView.setText(newEmail);
                        navigateActivity.prefs.setBmisEmail(newEmail);
                        AppUtils.showToast(Toast.LENGTH_SHORT, navigateActivity.context, navigateActivity.context.getString(StringIds.change_email_success));

                    }

                }
                return;
            // Type 8 handles first-registration replies from the account screen, whose entered
            // values are static fields read here.
            case 8:
                Account account = (Account) t.get();
                if (account != null) {
                    if (account.progressDialog.isShowing()) {
                        account.progressDialog.dismiss();
                    }
                    String str = paramMessage.getData().getString("data");
                    AppPreferences settings = AppPreferences.getInstance(account.getApplicationContext());
                    if (str.equals("0")) {
                        Account.showDialog(account, account.getString(StringIds.key_Invalid));

                    }
                    if ("1".equals(str)) {
                        AppUtils.showToast(Toast.LENGTH_LONG, account.getApplicationContext(), account.getString(StringIds.register_success));

                        // The registered number replaces the stored phone only when non-empty. The
                        // second phone, salted MD5 hash and email are always written, and
                        // presetPassword takes the plain password.
                        if (Account.registeredNumber.length() != 0) {
                            settings.setHavePhoneNumber(Account.registeredNumber);
                        }
                        settings.setHave2PhoneNumber(Account.secondPhone);
                        Account.presetPassword = Account.password;
                        String strPass = "<salt_prefix>" + Account.password + "<salt_suffix>";

                        settings.setMd5Pass(AppUtils.md5Hex(strPass.getBytes()));
                        settings.setBmisEmail(Account.email);
                        settings.setTempLogin();
                        settings.setUserExistedSuccess(true);
                        // The second phone is broadcast before the main screen opens, and services
                        // start after finish().
                        Intent ibtc = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                        ibtc.putExtra("bms_number", Account.secondPhone);

                        account.sendBroadcast(ibtc);
                        BoxUtils.refreshStatus(account.getApplicationContext());
                        Intent intentLogin = new Intent(account, BMSActivity.class);
                        account.startActivity(intentLogin);
                        account.finish();
                        AppUtils2.startServices(account.getApplicationContext());
                    }
                    if ("2".equals(str)) {
                        AppUtils.showToast(Toast.LENGTH_LONG, account.getApplicationContext(), account.getString(StringIds.register_error));

                    }
                    // Code 6 starts services and opens the main screen without storing the entered
                    // details.
                    if ("6".equals(str)) {
                        AppUtils.showToast(Toast.LENGTH_LONG, account.getApplicationContext(), account.getString(StringIds.user_existed));

                        settings.clearVerifyNumberFailure();
                        settings.setUserExistedSuccess(true);
                        AppUtils2.startServices(account.getApplicationContext());
                        account.startActivity(new Intent(account, BMSActivity.class));
                        account.finish();
                    }
                    if ("-1".equals(str)) {
                        AppUtils.showToast(Toast.LENGTH_LONG, account.getApplicationContext(), account.getString(StringIds.connection_error));

                    }
                    if ("9".equals(str)) {
                        settings.setWrongCooperateVersion(Boolean.TRUE);
                        settings.setExperied(true);
                        settings.setUserBeginExpiredLicense(System.currentTimeMillis());
                    }
                    // Same activation rule as re-registration: more than 7 characters is parsed as
                    // the end time in milliseconds. A parse failure is printed after the lock,
                    // wipe and expiry steps have already run.
                    if (str.length() > 7) {
                        try {
                            AppUtils.runInBackground(account.getApplicationContext());
                            settings.enableUseLockRemote();
                            settings.enableUseWipeRemote();
                            settings.setExperied(false);
                            settings.setDateEnd(Long.parseLong(str));
                            settings.setOlderDayTime(0L);
                            AppUtils.startBackgroundSync(account);
                            Account.showDialog(account, account.getString(StringIds.enter_key_ok));
                            account.finish();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                    }
                }
                return;
            case 9:
                handleEnterPasswordMessage(paramMessage);
                return;
            // Type 10 handles key requests, and every use of the reply is guarded against null.
            case 10:
                KeyRequestActivity activityNG = (KeyRequestActivity) t.get();
                if (activityNG != null) {
                    String key = paramMessage.getData().getString("data");
                    if (activityNG.progressDialog != null) {
                        if (activityNG.progressDialog.isShowing()) {
                            activityNG.progressDialog.dismiss();
                        }
                    }
                    if (key != null) {
                        // Short codes map to dialogs here; unlisted codes such as 001 and 000 pass
                        // through and are handled at the end.
                        switch (key) {
                            case "0": {
                                AppUtils.showCustomDialog(activityNG, activityNG.getString(StringIds.key_Invalid));
                                break;
                            }

                            case "-1": {
                                AppUtils.showCustomDialog(activityNG, activityNG.getString(StringIds.connection_error));
                                break;
                            }

                            case "3": {
                                AppUtils.showCustomDialog(activityNG, activityNG.getString(StringIds.key_not_accept));
                                break;
                            }
                            case "5": {
                                AppUtils.showCustomDialog(activityNG, activityNG.getString(StringIds.key_duplicated));
                                break;
                            }
                        }
                    }
                    // The congratulation screen opens and this one closes even when parseLong
                    // fails, because those calls sit outside the try block. Codes 000 and 001 have
                    // 3 characters and never reach this block.
                    if (key != null && key.length() > 7) {
                        try {
                            AppUtils.runInBackground(activityNG.getApplicationContext());

                            activityNG.accountStore.enableUseLockRemote();
                            activityNG.accountStore.enableUseWipeRemote();
                            activityNG.accountStore.setExperied(false);
                            activityNG.accountStore.setDateEnd(Long.parseLong(key));
                            activityNG.accountStore.setOlderDayTime(0L);

                            AppUtils.startBackgroundSync(activityNG);

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        Intent intent = new Intent(activityNG,CongratuationActivity.class);
                        activityNG.startActivity(intent);
                        activityNG.finish();

                    }
                    if (key != null) {
                        // For purchase results, 001 is a success whose text depends on account
                        // location 3, and 000 is a purchase error.
                        if (key.equals("001")) {
                            if (activityNG.accountStore.getAccountLocation(0) != 3) {
                                AppUtils.showCustomDialog(activityNG, activityNG.getString(StringIds.buy_success));
                            } else {
                                AppUtils.showCustomDialog(activityNG, activityNG.getString(StringIds.register_thailand_successfull));
                            }
                        } else if (key.equals("000")) {
                            AppUtils.showCustomDialog(activityNG, activityNG.getString(StringIds.buy_error));
                        }
                    }
                }
                return;
            case 11:
                handleLoginMessage(paramMessage);
                return;
            case 12:
                handleRegisterAgainMessage(paramMessage);
                return;
            case 13:
                handleWelcomeMessage(paramMessage);
                return;

            case 14:
                handleBmsMessage(paramMessage);
                return;

            // Type 15 handles replies on the help screen. The whole branch runs inside a try whose
            // catch does nothing, so any exception ends handling with no further action.
            case 15:
                HelpActivity activity2 = (HelpActivity) t.get();
                if (activity2 != null) {
                    try {
                    if (activity2.progressDialog.isShowing()) {
                        activity2.progressDialog.dismiss();
                    }
                    String s = paramMessage.getData().getString("data");
                    // Since this handler's type is 15, openHelp starts another HelpActivity with
                    // the later-check message before this one shows the error and closes.
                    if ("-1".equals(s)) {
                        openHelp(activity2, activity2.getString(StringIds.sercurity_thongbao_title),
                                activity2.getString(StringIds.check_exist_user_later));


                        AppUtils.showToast(Toast.LENGTH_LONG, activity2, activity2.getString(StringIds.connection_error));
                        activity2.finish();
                    }
                    // Here -2 only closes the screen, unlike most targets, which open verification
                    // help.
                    if ("-2".equals(s)) {
                        activity2.finish();
                    }
                    if ("0".equals(s)) {
                        AppUtils.showToast(Toast.LENGTH_LONG, activity2, activity2.getString(StringIds.unsuccess));

                        activity2.finish();
                    }
                    if ("2".equals(s)) {

                        AppUtils.showToast(Toast.LENGTH_LONG, activity2, activity2.getString(StringIds.login_failed));
                        activity2.finish();

                    }
                    // Code 3 clears the conflict markers, resets the older-day time and starts the
                    // location-dependent background work. It then shows a user-existed dialog
                    // whose OK button goes to UserExistedClickListener with code 1; the screen is
                    // not finished here.
                    if ("3".equals(s)) {
                        activity2.prefs.setUserRegisteredWithOtherNumber(false);
                        activity2.prefs.clearVerifyNumberFailure();
                        activity2.prefs.setAccountConflict(false);
                        activity2.prefs.setCheckExistUserSuccess(Boolean.TRUE);
                        activity2.prefs.setOlderDayTime(0L);
                        if (activity2.prefs.getAccountLocation(0) != 3) {
                            AppUtils.startBackgroundSync(activity2);
                        } else {
                            AppUtils.startBackgroundScan(activity2);
                        }
                        String st = activity2.getString(StringIds.user_existed);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                        builder.setTitle(activity2.getString(StringIds.title));
                        builder.setMessage(st);

                        builder.setPositiveButton("OK",
                                new UserExistedClickListener(activity2, st, 1));

                        builder.show();
                        AppUtils2.startServices(activity2.getApplicationContext());
                        BoxUtils.refreshStatus(activity2.getApplicationContext());


                    }

                    // Codes 4 and 5 show a connection error and blank all staged REG_AGAIN_*
                    // values before closing.
                    if (s.equals("4") || s.equals("5")) {
                        AppUtils.showToast(Toast.LENGTH_LONG, activity2.getApplicationContext(), activity2.getString(StringIds.connection_error));
                        activity2.prefs.putString("REG_AGAIN_USERNAME", "");
                        activity2.prefs.putString("REG_AGAIN_PASSWORD", "");
                        activity2.prefs.putString("REG_AGAIN_EMAIL", "");
                        activity2.prefs.putString("REG_AGAIN_CUSTOMER_NAME", "");
                        activity2.prefs.putString("REG_AGAIN_PHONE", "");
                        activity2.prefs.putString("REG_AGAIN_EMEI", "");
                        activity2.prefs.putString("REG_AGAIN_REPASSWORD", "");
                        activity2.finish();
                    }
                    // Code 6 flags the conflict, expires the licence from now and closes the
                    // screen.
                    if ("6".equals(s)) {
                        activity2.prefs.setExperied(true);
                        activity2.prefs.setUserBeginExpiredLicense(System.currentTimeMillis());
                        activity2.prefs.setAccountConflict(true);
                        activity2.prefs.setUserRegisteredWithOtherNumber(true);
                        activity2.finish();
                    }
                    // Code 10 only starts background work, and the screen stays open.
                    if ("10".equals(s)) {
                        if (activity2.prefs.getAccountLocation(0) != 3) {
                            AppUtils.startBackgroundSync(activity2.getApplicationContext());
                        } else {
                            AppUtils.startBackgroundScan(activity2.getApplicationContext());
                        }
                    }

                    // wrong_cooperate marks the licence expired but leaves the help screen open.
                    if ("wrong_cooperate".equals(s)) {
                        activity2.prefs.setWrongCooperateVersion(Boolean.TRUE);
                        activity2.prefs.setExperied(true);
                        activity2.prefs.setUserBeginExpiredLicense(System.currentTimeMillis());
                    }
                } catch (Exception e) {
                }
                }

                return;

            // The default branch is reached by type 16, for replies to a password-check task. mode
            // decides navigation after success: 1 goes to the main screen and 2 swaps the primary
            // view for the secondary one.
            default:
                Context context;
                PasswordCheckTask passwordCheckTask = (PasswordCheckTask) t.get();
                if (passwordCheckTask == null) {
                    return;
                }
                try {
                    int mode = passwordCheckTask.mode;
                    context = passwordCheckTask.context;
                    if (passwordCheckTask.progressDialog.isShowing()) {
                        passwordCheckTask.progressDialog.dismiss();
                    }

                    Bundle data = paramMessage.getData();
                    String s = data.getString("data");


                    if ("-2".equals(s)) {
                        AppUtils.openVerifyAccountHelp(context);
                    } else if ("-1".equals(s)) {
                        Toast.makeText(context, context.getString(StringIds.connection_error), Toast.LENGTH_SHORT).show();

                        // With type 16, openHelp takes its default path and starts the help
                        // activity by class name from the task's context.
                        openHelp(context, context.getString(StringIds.sercurity_thongbao_title),
                                context.getString(StringIds.check_exist_user_later));
                    } else if ("0".equals(s)) {
                        Toast.makeText(context, context.getString(StringIds.unsuccess), Toast.LENGTH_LONG).show();

                    } else if ("1".equals(s)) {

                        Toast.makeText(context, context.getString(StringIds.login_success), Toast.LENGTH_SHORT).show();

                        String strPass = "<salt_prefix>" + passwordCheckTask.password + "<salt_suffix>";
                        String str = AppUtils.md5Hex(strPass.getBytes());
                        passwordCheckTask.prefs.setMd5Pass(str);
                        passwordCheckTask.prefs.setPlainTextPass(passwordCheckTask.password);
                        passwordCheckTask.prefs.setLoginOk(1);

                        if (passwordCheckTask.prefs.getXacThucChuaCoPass(false)) {
                            passwordCheckTask.prefs.setLoginOk(1);
                            passwordCheckTask.prefs.putBoolean("xac_thuc_chua_co_pass", false);
                            if (mode == 1) {
                                passwordCheckTask.goToMain();
                            } else if (mode == 2) {
                                passwordCheckTask.primaryView.setVisibility(View.GONE);
                                passwordCheckTask.secondaryView.setVisibility(View.VISIBLE);
                            }
                        }


                        AppUtils.writeEncryptedLog(context, str);
                    } else if ("2".equals(s)) {

                        Toast.makeText(context, context.getString(StringIds.wrong_pass), Toast.LENGTH_LONG).show();
                    } else {
                        // Code 4 resets the password. The plain new password comes in the bundle,
                        // and the stored hash comes from PasswordCheckTask.encodePassword. The SMS
                        // path needs sendSms and a second phone longer than the country code, and
                        // smsSend records whether it ran.
                        if ("4".equals(s)) {
                            String phone2 = passwordCheckTask.prefs.getHave2PhoneNumber("");
                            String email = passwordCheckTask.prefs.getBmisEmail("");
                            boolean smsSend = false;
                            String newPassword = data.getString("new_password");
                            String newPasswordOld = PasswordCheckTask.encodePassword(passwordCheckTask, newPassword);

                            if (passwordCheckTask.sendSms) {
                                if (phone2.length() > passwordCheckTask.prefs.getCountryCode("").length()) {
                                    passwordCheckTask.prefs.setMd5Pass(newPasswordOld);
                                    AppUtils.writeEncryptedLog(context, newPasswordOld);

                                    Intent i = new Intent();
                                    i.setClassName(context, "com.braverex.sms.SendSMSService");
                                    i.putExtra("phone number", phone2);
                                    i.putExtra("content", context.getString(StringIds.new_reset_pass_notify) + newPassword);
                                    context.startService(i);
                                    smsSend = true;
                                }
                            }
                            // When email is requested and an address is stored,
                            // PasswordRecoverRunnable runs on a new thread with the plain password
                            // and smsSend, and no dialog is shown here. Otherwise the sent dialog
                            // shows only if an SMS went out.
                            if (passwordCheckTask.sendEmail && email.length() > 0) {
                                passwordCheckTask.prefs.setMd5Pass(newPasswordOld);
                                AppUtils.writeEncryptedLog(context, newPasswordOld);
                                Thread thread = new Thread(new PasswordRecoverRunnable(passwordCheckTask, newPassword, smsSend, 1));
                                thread.start();

                            } else {
                                if (smsSend) {

                                    AppUtils.showCustomDialog(context, context.getString(StringIds.recover_pass_sent) + ": <b>" + phone2 + "</b>");
                                }

                            }
                        } else {

                            // Code 5 only navigates, and only in mode 1.
                            if ("5".equals(s)) {

                                if (mode == 1) {
                                    passwordCheckTask.goToMain();
                                }
                            } else {
                                // wrong_cooperate on this path only updates preferences and shows
                                // nothing.
                                if ("wrong_cooperate".equals(s)) {
                                    passwordCheckTask.prefs.setWrongCooperateVersion(Boolean.TRUE);
                                    passwordCheckTask.prefs.setExperied(true);
                                    passwordCheckTask.prefs.setUserBeginExpiredLicense(System.currentTimeMillis());
                                } else if ("wrong_pass".equals(s)) {
                                    AppUtils.showToast(1, context, context.getString(StringIds.wrong_pass));
                                } else {
                                    // Code 7 reports a sent recovery email. The sms_reset_pass
                                    // flag in the bundle decides whether the message also lists
                                    // the second phone.
                                    if ("7".equals(s)) {

                                        if (data.getBoolean("sms_reset_pass")) {
                                            AppUtils.showCustomDialog(context, context.getString(StringIds.recover_pass_sent) + ": <b>" + passwordCheckTask.prefs.getHave2PhoneNumber("") + "</b>" + ", " + "email: <b>" + passwordCheckTask.prefs.getBmisEmail("") + "</b>");

                                        } else {

                                            AppUtils.showCustomDialog(context, context.getString(StringIds.recover_pass_sent_email) + ": <b>" + passwordCheckTask.prefs.getBmisEmail("") + "</b>");
                                        }


                                    } else if ("-7".equals(s)) {
                                        Toast.makeText(context, context.getString(StringIds.send_by_email) + " " + context.getString(StringIds.unsuccess), Toast.LENGTH_LONG).show();
                                        if (data.getBoolean("sms_reset_pass")) {
                                            AppUtils.showCustomDialog(context, context.getString(StringIds.recover_pass_sent) + ": <b>" + passwordCheckTask.prefs.getHave2PhoneNumber("") + "</b>");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

        }
    }
}
