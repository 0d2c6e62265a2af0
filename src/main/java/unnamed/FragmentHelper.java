/*
 * Dispatches Handler messages in one of four ways, fixed by which constructor built the instance.
 * For a media browser service it records the caller's binder identity when a message is queued,
 * then turns each request code into a task object run on the handler's thread. For backup it
 * drives shared progress views and, on completion, opens a summary screen with the stored counts.
 * For license and phone-number registration it reads a server result string under "data" and
 * updates preferences, dialogs, buttons or the screen flow of a weakly held fragment or activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;
import com.braverex.core.AutoProtect;
import com.braverex.setup.Account;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.LoginActivity;
import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

/**
 * Each constructor implicitly calls Handler's no-argument constructor, so every instance is bound
 * to the looper of the thread that creates it, and that thread must already have a looper.
 */
public final class FragmentHelper extends Handler {
    // Selects which handler behaviour is used: 0 media browser service, 1 backup progress,
    // 2 license fragment, 3 phone number registration.
    public final int mode;
    /**
     * The meaning depends on mode: an ActionDispatcher wrapping the service in mode 0, the Button
     * re-enabled when a backup completes in mode 1, and a WeakReference to the fragment in mode 2
     * or to the activity in mode 3.
     */
    public final Object target;
    /**
     * The meaning also depends on mode: the service in mode 0, the Context used for strings and
     * launching in mode 1, the LicenseFragment whose views are changed in mode 2, and the log
     * prefix string in mode 3.
     */
    public final Object owner;
    /**
     * These views are static, so every instance shares them, and building another mode-1 handler
     * replaces them for all instances. Mode 1 in handleMessage dereferences them directly, so a
     * mode-1 constructor must have run before any backup message arrives.
     */
    public static volatile ProgressBar progressBar = null;
    public static volatile TextView statusText = null;
    public static volatile TextView countText = null;
    public static volatile RelativeLayout progressLayout = null;

    /**
     * Mode 3. The activity is held weakly, so a queued message does not keep a finished activity
     * reachable, and handleMessage does nothing once the activity has been collected.
     */
    public FragmentHelper(GetPhoneNumber activity) {
        this.mode = 3;
        this.owner = "GetPhoneNumberHandler:: ";
        this.target = new WeakReference(activity);
    }

    /**
     * Mode 0. The dispatcher is built around the service, and handleMessage later reads the
     * service back from dispatcher.target to check packages.
     */
    public FragmentHelper(MediaBrowserServiceCompat compat) {
        this.mode = 0;
        this.owner = compat;
        this.target = new ActionDispatcher(compat, 11);
    }

    /**
     * Mode 1. Stores the progress views in the shared static fields and keeps the button so it can
     * be enabled again when the completion message arrives.
     */
    public FragmentHelper(Context context,
                          ProgressBar progressBar,
                          TextView statusText,
                          TextView countText,
                          RelativeLayout progressLayout,
                          Button button) {
        this.mode = 1;
        this.owner = context;
        FragmentHelper.progressBar = progressBar;
        FragmentHelper.statusText = statusText;
        FragmentHelper.countText = countText;
        FragmentHelper.progressLayout = progressLayout;
        this.target = button;
    }

    /**
     * Mode 2. The owner's buttons and texts are updated directly, while the fragment is held
     * weakly and checked for null before any work is done.
     */
    public FragmentHelper(LicenseFragment owner, LicenseFragment fragment) {
        this.mode = 2;
        this.owner = owner;
        this.target = new WeakReference(fragment);
    }

    /**
     * handleMessage itself runs on the looper thread, so the tasks it passes here run inline.
     * Calls from any other thread are posted to the queue instead of running on the caller's
     * thread.
     */
    public final void runSafely(Runnable runnable) {
        if (Thread.currentThread() == this.getLooper().getThread()) {
            runnable.run();
        } else {
            this.post(runnable);
        }

    }

    @Override
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // Other modes queue the message unchanged. Mode 0 stamps the caller first, because
        // Binder.getCallingUid and getCallingPid describe the remote caller only on the binder
        // thread that is sending. By the time handleMessage runs on the looper they would report
        // this process instead.
        if (this.mode != 0) {
            return super.sendMessageAtTime(msg, uptimeMillis);
        } else {
            Bundle data = msg.getData();
            // The class loader is set so that parcelled media types inside the bundle can be
            // unpacked when the data is read later.
            data.setClassLoader(MediaBrowserCompat.class.getClassLoader());
            data.putInt("data_calling_uid", Binder.getCallingUid());
            data.putInt("data_calling_pid", Binder.getCallingPid());
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                Bundle data = msg.getData();
                switch (msg.what) {
                    case 1: {
                        // Code 1: the root hints bundle gets the media class loader before it is
                        // passed on, so its parcelled contents can be read.
                        Bundle rootHints = data.getBundle("data_root_hints");
                        MediaSessionCompat.ensureClassLoader(rootHints);
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        String packageName = data.getString("data_package_name");
                        int pid = data.getInt("data_calling_pid");
                        int uid = data.getInt("data_calling_uid");
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) dispatcher.target;
                        boolean validPackage = false;
                        // The claimed package must be one of the packages the system lists for the
                        // recorded uid. A null name or a name with no match throws
                        // IllegalArgumentException, so ConnectTask runs only for a matching
                        // package and uid pair.
                        if (packageName != null) {
                            String[] packagesForUid = service.getPackageManager().getPackagesForUid(uid);
                            for (String pkg : packagesForUid) {
                                if (pkg.equals(packageName)) {
                                    validPackage = true;
                                    break;
                                }
                            }
                        }
                        if (!validPackage) {
                            throw new IllegalArgumentException("Package/uid mismatch: uid=" + uid + " package="
                                    + packageName);
                        }
                        this.runSafely(new ConnectTask(dispatcher, reply, packageName, pid, uid, rootHints));
                        break;
                    }
                    case 2: {
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        // Codes 2 and 7 both build a CallbacksTask, told apart only by its last
                        // argument, 0 here and 1 for code 7.
                        this.runSafely(new CallbacksTask(dispatcher, reply, 0));
                        break;
                    }
                    case 3: {
                        Bundle options = data.getBundle("data_options");
                        MediaSessionCompat.ensureClassLoader(options);
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        String mediaId = data.getString("data_media_item_id");
                        IBinder token = data.getBinder("data_callback_token");
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        // Code 3 passes the media id, the callback token and the options, whose
                        // class loader is set first, to a SubscribeTask.
                        this
                                .runSafely(new SubscribeTask(dispatcher, reply, mediaId, token, options, 0));
                        break;
                    }
                    case 4: {
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        String mediaId = data.getString("data_media_item_id");
                        IBinder token = data.getBinder("data_callback_token");
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        // Codes 4 and 5 share BinderTask, selected by its last argument, 2 or 3.
                        // Here it receives the callback token, and for code 5 it receives the
                        // result receiver.
                        this
                                .runSafely(new BinderTask(dispatcher, reply, mediaId, token, 2));
                        break;
                    }
                    case 5: {
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        String mediaId = data.getString("data_media_item_id");
                        ResultReceiver receiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        // A request with an empty or null media id, or without a result receiver,
                        // is dropped: no task is created, so nothing is sent back from this
                        // handler.
                        if (!TextUtils.isEmpty(mediaId) && receiver != null) {
                            this
                                    .runSafely(new BinderTask(dispatcher, reply, mediaId, receiver, 3));
                        }
                        break;
                    }
                    case 6: {
                        Bundle rootHints = data.getBundle("data_root_hints");
                        MediaSessionCompat.ensureClassLoader(rootHints);
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        String packageName = data.getString("data_package_name");
                        int pid = data.getInt("data_calling_pid");
                        int uid = data.getInt("data_calling_uid");
                        // Code 6 reads the same identity fields as code 1 and hands them, with the
                        // root hints, to RegisterCallbacksTask.
                        this
                                .runSafely(new RegisterCallbacksTask(dispatcher, reply, packageName, pid, uid, rootHints));
                        break;
                    }
                    case 7: {
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        this.runSafely(new CallbacksTask(dispatcher, reply, 1));
                        break;
                    }
                    case 8: {
                        Bundle extras = data.getBundle("data_search_extras");
                        MediaSessionCompat.ensureClassLoader(extras);
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        String query = data.getString("data_search_query");
                        ResultReceiver receiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        // Search (code 8) and custom action (code 9) both use ResultReceiverTask,
                        // told apart by its last argument. Each needs a non-empty string and a
                        // receiver, or the request is dropped.
                        if (!TextUtils.isEmpty(query) && receiver != null) {
                            this
                                    .runSafely(new ResultReceiverTask(dispatcher, reply, query, extras, receiver, 0));
                        }
                        break;
                    }
                    case 9: {
                        Bundle extras = data.getBundle("data_custom_action_extras");
                        MediaSessionCompat.ensureClassLoader(extras);
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        String action = data.getString("data_custom_action");
                        ResultReceiver receiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                        MessengerWrapper reply = new MessengerWrapper(msg.replyTo);
                        if (!TextUtils.isEmpty(action) && receiver != null) {
                            this
                                    .runSafely(new ResultReceiverTask(dispatcher, reply, action, extras, receiver, 1));
                        }
                        break;
                    }

                    default: {
                        // Unknown request codes are ignored, and the toString result is discarded.
                        msg.toString();
                        break;
                    }
                }
                break;

            case 1:
                super.handleMessage(msg);
                Bundle extras = msg.getData();
                // Keys that are missing read as 0 or false, so a message without backup_complete
                // is treated as a progress update, and one without type_backup matches no case.
                int numberBackuped = extras.getInt("number_backuped");
                int type = extras.getInt("type_backup");
                boolean completed = extras.getBoolean("backup_complete");
                boolean success = extras.getBoolean("upload_success");

                // On completion the progress layout is hidden, the button is enabled again if one
                // was given, and the summary activity is launched.
                if (completed) {
                    progressLayout.setVisibility(View.INVISIBLE);
                    if (this.target != null)
                        ((Button)this.target).setEnabled(true);
                    Context contextApp = ((Context)this.owner).getApplicationContext();
                    Intent intent = new Intent(contextApp, BackupRestoreCompleteNotifyActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
                    intent.putExtra("backup_or_restore", 1);
                    // The counts are read from static fields at this moment, so the backup code
                    // must have set them before it sends the completion message.
                    intent.putExtra("number_sms", String.valueOf(BackupRunnable2.smsCount));
                    intent.putExtra("number_call", String.valueOf(BackupRunnable2.callLogCount));
                    intent.putExtra("number_contact", String.valueOf(BackupFiles.contactCount));
                    intent.putExtra("upload_ok", success);
                    ((Context)this.owner).getApplicationContext().startActivity(intent);
                } else {
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);

                    // Types 1 to 3 show the status text, a percentage and "done/total". Types 4
                    // and 5 only change the status text and clear the count. Type 99 only clears
                    // the count. Any other type just shows the layout and the bar.
                    switch (type) {

                        case 1:
                            statusText.setText(((Context) owner).getString(BackupResourceIds.backup_contact) + "...");
                            // Integer percentage: 37 of 120 contacts gives 3700 / 120 = 30. A
                            // total of zero sets 100 instead of dividing by zero. SMS and call-log
                            // progress below use the same formula with their own totals.
                            if (BackupRunnable2.contactCount != 0) progressBar.setProgress((numberBackuped * 100) / BackupRunnable2.contactCount);
                            else progressBar.setProgress(100);
                            countText.setText(String.valueOf(numberBackuped) + "/" + BackupRunnable2.contactCount);

                            break;

                        case 2:
                            statusText.setText(((Context) owner).getString(BackupResourceIds.sms) + "...");
                            if (BackupRunnable2.smsCount != 0) progressBar.setProgress((numberBackuped * 100) / BackupRunnable2.smsCount);
                            else progressBar.setProgress(100);
                            countText.setText(String.valueOf(numberBackuped) + "/" + BackupRunnable2.smsCount);

                            break;

                        case 3:
                            statusText.setText(((Context) owner).getString(BackupResourceIds.backup_call_log) + "...");
                            if (BackupRunnable2.callLogCount != 0) progressBar.setProgress((numberBackuped * 100) / BackupRunnable2.callLogCount);
                            else progressBar.setProgress(100);
                            countText.setText(String.valueOf(numberBackuped) + "/" + BackupRunnable2.callLogCount);

                            break;

                        case 4:
                            statusText.setText(((Context) owner).getString(BackupResourceIds.BackupSaveIntroServer));
                            countText.setText("");
                            break;

                        case 5:
                            statusText.setText(((Context) owner).getString(BackupResourceIds.is_compress_data));
                            countText.setText("");
                            break;

                        case 99:
                            countText.setText("");
                            break;
                    }

                }

                break;
            case 2:
                // Mode 2 does nothing if the fragment has already been collected.
                LicenseFragment licenseFragment = (LicenseFragment)((WeakReference)this.target).get();
                if (licenseFragment != null) {
                    Bundle data1 = msg.getData();
                    // The result must not be null. Only the "-2" check is written null-safely, and
                    // every later check calls equals on the value itself.
                    String daysLeft = data1.getString("data");
                    StringBuilder msgShow;
                    // The first five checks are separate ifs on exact strings. Only the "001" /
                    // "000" / longer-than-seven chain that follows is exclusive, so "-2" also
                    // reaches that chain and matches none of it.
                    if ("-2".equals(daysLeft)) {
                        AppUtils2.openVerifyAccountHelp(licenseFragment.getContext());
                    }

                    if (daysLeft.equals("-1")) {
                        licenseFragment.showDialog(licenseFragment.getString(StringIds2.connection_error));
                    }

                    if (daysLeft.equals("0")) {
                        licenseFragment.showDialog(licenseFragment.getString(StringIds2.key_Invalid));
                    }

                    if (daysLeft.equals("3")) {
                        licenseFragment.showDialog(licenseFragment.getString(StringIds2.key_not_accept));
                    }

                    if (daysLeft.equals("5")) {
                        licenseFragment.showDialog(licenseFragment.getString(StringIds2.key_duplicated));
                    }

                    if (daysLeft.equals("001")) {
                        // For "001" the result depends on the stored account location. Location 3
                        // shows a register dialog, hides the owner's register button if it is
                        // shown, and writes the active text plus have + timeoutSeconds + use_days
                        // into the days field. Any other location only shows the buy_success
                        // dialog.
                        if (licenseFragment.prefs.getAccountLocation(0) == 3) {
                            licenseFragment.showDialog(licenseFragment.getString(StringIds2.register_thailand_successfull));
                            if (((LicenseFragment) this.owner).registerButton != null && ((LicenseFragment) this.owner).registerButton.isShown()) {
                                ((LicenseFragment) this.owner).registerButton.setVisibility(View.GONE);
                            }

                            msgShow = new StringBuilder();
                            ((LicenseFragment) this.owner).licenseKeyText.setText(licenseFragment.getString(StringIds2.license_active));
                            msgShow.append(licenseFragment.getString(StringIds2.have)).append(Long.toString(AppUtils2.timeoutSeconds)).append(licenseFragment.getString(StringIds2.use_days));
                            ((LicenseFragment) this.owner).daysLeftText.setText(msgShow.toString());
                        } else {
                            licenseFragment.showDialog(licenseFragment.getString(StringIds2.buy_success));
                        }
                    } else if (daysLeft.equals("000")) {
                        licenseFragment.showDialog(licenseFragment.getString(StringIds2.buy_error));
                    } else if (daysLeft.length() > 7) {

                        try {
                            // On this path isFirstLaunch always ends up true.
                            if (!BMSActivity.isFirstLaunch) {
                                BMSActivity.isFirstLaunch = true;

                            }

                            licenseFragment.prefs.enableUseWipeRemote();
                            licenseFragment.prefs.enableUseLockRemote();
                            licenseFragment.prefs.putBoolean("BackupDataMode", true);

                            licenseFragment.prefs.setExperied(false);
                            licenseFragment.prefs.setLicenseExpiry(Long.parseLong(daysLeft));
                            licenseFragment.prefs.setOlderDayTime(0L);
                            AppUtils2.startBackgroundSync(licenseFragment.getContext());
                            licenseFragment.showDialog(licenseFragment.getString(StringIds2.enter_key_ok));

                            // With timeoutSeconds at most 30: location 3 hides buy and shows
                            // register unless the renewal flag is set, and other locations show
                            // both buttons. Above 30, both buttons are hidden and the active text
                            // is set only when the stored active flag is true.
                            if (AppUtils2.timeoutSeconds <= 30L) {
                                if (licenseFragment.prefs.getAccountLocation(0) == 3) {
                                    ((LicenseFragment) this.owner).buyButton.setVisibility(View.GONE);
                                    if (licenseFragment.prefs.getRenewedThailand()) {
                                        ((LicenseFragment) this.owner).registerButton.setVisibility(View.GONE);
                                    } else {
                                        ((LicenseFragment) this.owner).registerButton.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ((LicenseFragment) this.owner).buyButton.setVisibility(View.VISIBLE);
                                    ((LicenseFragment) this.owner).registerButton.setVisibility(View.VISIBLE);
                                }
                            } else if (licenseFragment.prefs.getActive()) {
                                ((LicenseFragment) this.owner).licenseKeyText.setText(licenseFragment.getString(StringIds2.license_active));
                                ((LicenseFragment) this.owner).buyButton.setVisibility(View.GONE);
                                ((LicenseFragment) this.owner).registerButton.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // The invalidate calls after this catch still run, so the owner's
                            // views are redrawn even after a failure.
                            e.printStackTrace();
                        }

                        ((LicenseFragment) this.owner).buyButton.invalidate();
                        ((LicenseFragment) this.owner).registerButton.invalidate();
                        ((LicenseFragment) this.owner).licenseKeyText.invalidate();
                    }
                }
                break;

            default:
                // mode is final and the constructors set only 0 to 3, so this branch serves only
                // mode 3, where owner is the log prefix string.
                AppUtils2.writeDebugLog(((String) this.owner) + "handleMessage()");
                GetPhoneNumber getPhoneNumber = (GetPhoneNumber)((WeakReference)this.target).get();
                if (getPhoneNumber != null) {
                    try {
                        Bundle data2 = msg.getData();
                        String tmp = data2.getString("data");
                        AppUtils2.writeDebugLog(((String) this.owner) + "handleMessage():: tmp: " + tmp);
                        // These are separate ifs on exact strings, with the constant as the
                        // receiver of equals, so a null result matches none of them and nothing
                        // happens beyond logging.
                        if ("-1".equals(tmp)) {
                            Hashing.errorCode = 33;
                            GetPhoneNumber.showErrorDialog(getPhoneNumber, getPhoneNumber.getString(StringIds2.connection_error));
                        }

                        Intent intent;
                        // "-2" replaces this activity with the Account screen.
                        if ("-2".equals(tmp)) {
                            intent = new Intent(getPhoneNumber, Account.class);
                            getPhoneNumber.startActivity(intent);
                            getPhoneNumber.finish();
                        }

                        // "0" and "2" are handled the same way: the same error code is set and the
                        // invalid-key handler is called.
                        if ("0".equals(tmp)) {
                            Hashing.errorCode = 32;
                            GetPhoneNumber.handleInvalidKey(getPhoneNumber);
                        }

                        if ("2".equals(tmp)) {
                            Hashing.errorCode = 32;
                            GetPhoneNumber.handleInvalidKey(getPhoneNumber);
                        }

                        // "3" records success in the preferences and starts background sync, or a
                        // background scan for account location 3. It then opens LoginActivity,
                        // finishes this activity and resets state through the application context.
                        if ("3".equals(tmp)) {
                            Hashing.errorCode = 31;
                            getPhoneNumber.prefs.setFirstLauch(false);
                            getPhoneNumber.prefs.clearVerifyNumberFailure();
                            getPhoneNumber.prefs.setOlderDayTime(0L);
                            getPhoneNumber.prefs.setUserExistedSuccess(true);
                            if (getPhoneNumber.prefs.getAccountLocation(0) != 3) {
                                AppUtils2.startBackgroundSync(getPhoneNumber);
                            } else {
                                AppUtils2.startBackgroundScan(getPhoneNumber);
                            }

                            intent = new Intent(getPhoneNumber, LoginActivity.class);
                            getPhoneNumber.startActivity(intent);
                            getPhoneNumber.finish();
                            AutoProtect.showVersionNotification(getPhoneNumber.getApplicationContext());
                            BoxUtils.resetState(getPhoneNumber.getApplicationContext());
                        }

                        // "6" marks the license expired from the current time, flags an account
                        // conflict and sets first launch before returning to login.
                        if ("6".equals(tmp)) {
                            Hashing.errorCode = 31;
                            getPhoneNumber.prefs.setExperied(true);
                            getPhoneNumber.prefs.setUserBeginExpiredLicense(System.currentTimeMillis());
                            getPhoneNumber.prefs.setAccountConflict(true);
                            getPhoneNumber.prefs.setFirstLauch(true);
                            Intent in2 = new Intent(getPhoneNumber, LoginActivity.class);
                            getPhoneNumber.startActivity(in2);
                            getPhoneNumber.finish();
                        }

                        // "10" only starts the background work, using the application context, and
                        // leaves this activity open.
                        if ("10".equals(tmp)) {
                            Hashing.errorCode = 31;
                            if (getPhoneNumber.prefs.getAccountLocation(0) != 3) {
                                AppUtils2.startBackgroundSync(getPhoneNumber.getApplicationContext());
                            } else {
                                AppUtils2.startBackgroundScan(getPhoneNumber.getApplicationContext());
                            }
                        }

                        // "wrong_cooperate" stores its flag, marks the license expired from now,
                        // and moves to BMSActivity.
                        if ("wrong_cooperate".equals(tmp)) {
                            getPhoneNumber.prefs.setWrongCooperateVersion(Boolean.TRUE);
                            getPhoneNumber.prefs.setExperied(true);
                            getPhoneNumber.prefs.setUserBeginExpiredLicense(System.currentTimeMillis());
                            Intent in = new Intent(getPhoneNumber, BMSActivity.class);
                            getPhoneNumber.startActivity(in);
                            getPhoneNumber.finish();
                        }
                    } catch (Exception e) {
                        // Any exception in these steps is logged with the owner prefix instead of
                        // reaching the looper, so later messages are still handled.
                        StringUtils.logException(e, StringUtils.withPrefix((String) owner, "handleMessage():: Exception: "));
                    }
                }
                break;
        }

    }
}
