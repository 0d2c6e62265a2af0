/*
 * Runs one of many unrelated small jobs, chosen by the integer id given at construction, against a
 * single target object that each branch casts to the type it expects. As a Runnable, run does the
 * whole job on whatever thread runs it. It switches on the id and works directly on the target's
 * fields, often sending a result back through the target's Handler as a Message whose Bundle
 * carries a "data" string. Ids 16 and 19 to 22 hand off to private methods that post form-encoded
 * requests or migrate data. Those methods use parseLine and parseLines to turn "key:value" server
 * replies into KeyValue lists. Id 2 reposts id 1 onto the main looper, with itself as the target.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.braverex.core.BMSAccessibilityService;
import com.braverex.core.BkavApplication;
import com.braverex.license.BuyBMSActivity;
import com.braverex.license.CustomerProInfoActivity;
import com.braverex.safebox.applock.AppLockService;
import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.backup.BackupPrivateActivity;
import com.braverex.safebox.image.ImagePrivateViewPagerActivity;
import com.braverex.safebox.main.TooltipsActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.setting.ChangePassActivity;
import com.braverex.setup.Account;
import com.braverex.setup.EnterPasswordActivity;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.RegAgainActivity;
import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;
import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;
import com.braverex.support.tooltip.accessibility.AccessActiveService;
import com.braverex.support.tooltip.notifylistener.NotifyActiveService;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;
import java.util.StringTokenizer;

/**
 * Both fields are final, so one instance can be posted more than once and each run sees the same
 * id and target.
 */
public final class PostTask implements Runnable {

    /**
     * Selects the branch in run, and a case label in parseLine and parseLines. Any id that run
     * does not match, such as a negative one or 29 and above, falls to the default branch.
     */
    public final int taskId;
    /**
     * The object the chosen branch works on. Its runtime type must match that branch's cast, or
     * run throws ClassCastException. For id 1 it is another PostTask, and that task's own target
     * is the ReportSender.
     */
    public final Object target;

    /**
     * Arguments come target first, then id, which is the reverse of the field order.
     */
    public PostTask(Object obj, int taskId) {
        this.taskId = taskId;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Every case ends in break, so no branch falls through into the next one.
        int taskId = this.taskId;
        Object target = this.target;

        switch(taskId) {
            // Sets the empty-result text on both the files view and the trash view of the
            // controller held by the bridge. This touches views, so it has to run on the thread
            // that owns them.
            case 0: {
                ControllerBridge holder = (ControllerBridge) target;
                holder.controller.noFilesText.setText(holder.controller.getString(CleanerStringIds
                        .no_files_found));
                holder.controller.noTrashText.setText(holder.controller.getString(CleanerStringIds.no_trash_found));
                break;
            }
            // Runs on the main looper after id 2 posts it, so target is that id-2 task and the
            // ReportSender sits one level down. It reads the clipboard's first item as text. When
            // that text is non-empty, it becomes one cleanable entry, clipboardSize grows by a
            // fixed 100.0, and the listener gets the new selected count and combined size.
            case 1: {
                PostTask postTask = (PostTask) target;
                ReportSender sender = (ReportSender) postTask.target;
                String clipText = "";
                try {
                    ClipData primaryClip = ((ClipboardManager) sender.context
                            .getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                    if (primaryClip != null) {
                        ClipData.Item item = primaryClip.getItemAt(0);
                        if (item != null && primaryClip.getItemCount() > 0 && item.getText() != null) {
                            clipText = item.getText().toString();
                        }
                    }
                    // An empty clip, or one with no text, leaves clipText empty, so nothing is
                    // added and onValueChanged is not called.
                    if (clipText.length() > 0) {
                        PooledValue cleanItem = PooledValue.obtain();
                        cleanItem.title = clipText;
                        sender.clipboardList.add(cleanItem);
                        sender.clipboardSize += 100.0;
                        sender.scanListener.onValueChanged(sender.countSelected(), sender.selectedSize + sender.clipboardSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This part runs even when the clipboard read threw, because the catch above only
                // prints the trace. The scan time is saved, isScaned becomes true, and the final
                // count and combined size are reported once.
                ReportSender finishedSender = (ReportSender) postTask.target;
                finishedSender.settings.saveTime("pre_lib_time_clean_app_cache");
                finishedSender.isScaned = true;
                finishedSender.scanListener.onLevelChanged(finishedSender.countSelected(),
                        finishedSender.selectedSize + finishedSender.clipboardSize);
                finishedSender.reportProgress();
                break;
            }
            // Hands case 1 to the main thread's looper, with this task as its target, so the
            // clipboard and listener work happens on the UI thread.
            case 2:
                new Handler(Looper.getMainLooper()).post(new PostTask(this, 1)); break;
            case 3: {
                ScanHolder scanHolder = (ScanHolder) target;
                scanHolder.runner.start(); break;
            }
            // Looks for the app most recently moved to the foreground by reading usage events from
            // a window 3000 ms either side of now. The loop reads every event into the one reused
            // Event object, so afterwards it holds the last event. Its package is taken only when
            // that event's type is MOVE_TO_FOREGROUND. Any exception leaves packageName empty, and
            // onAppSwitched is still called with the empty string.
            case 4: {
                BMSAccessibilityService service = (BMSAccessibilityService) target;
                Context context = service.getApplicationContext();
                int callCount = AppUtils.callCount;
                String packageName = "";
                try {
                    // Get UsageStatsManager
                    UsageStatsManager usm = (UsageStatsManager) context
                            .getSystemService(Context.USAGE_STATS_SERVICE);

                    // Example: at a current time of 1,000,000 ms the queried window runs from
                    // 997,000 to 1,003,000.
                    int timeSwitched = 3000;
                    long timeEnd = System.currentTimeMillis();
                    UsageEvents uEvents = usm.queryEvents(timeEnd - timeSwitched, timeEnd + timeSwitched);
                    if (uEvents != null) {
                        UsageEvents.Event event = new UsageEvents.Event();
                        while (uEvents.hasNextEvent()) {
                            uEvents.getNextEvent(event);
                        }
                        uEvents.getNextEvent(event);
                        if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                            packageName = event.getPackageName();
                        }
                    }
                } catch (Exception e) {

                }

                AppUtils.onAppSwitched(context, packageName);
                break;
            }
            // Start-up work for the application object. It syncs legacy data when the build-log
            // flag is set, then registers two content observers: one on the system contacts URI
            // and one on a contact provider URI. The whole block shares one catch, so a failure in
            // the sync skips both registrations, and the error is logged only when the build-log
            // flag is on.
            case 5:
                try {
                    if (AppPreferences.getInstance(((BkavApplication) target).getApplicationContext()).getBuildLog(false)) {
                        BkavApplication.syncLegacyData(((BkavApplication) target).getApplicationContext());
                    }

                    ContactObserver observer = new ContactObserver(BkavApplication.appContext);
                    BkavApplication.appContext.getContentResolver().registerContentObserver(
                            ContactsContract.Contacts.CONTENT_URI, true, observer);
                    Context appContext = BkavApplication.appContext;
                    // The shared ContactProvider is created only when none exists yet; a later run
                    // reuses the same instance.
                    if (ContactProvider.instance == null) {
                        ContactProvider.instance = new ContactProvider(appContext);
                    }
                    ContactProvider providerObserver = ContactProvider.instance;
                    if (providerObserver != null) {
                        BkavApplication.appContext.getContentResolver().registerContentObserver(
                                Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"), true,
                                providerObserver);
                    }
                } catch (Exception localException) {

                    if (AppPreferences.getInstance(((BkavApplication) target).getApplicationContext()).getBuildLog(false)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("BMS_LOG::BkavApplication::onCreate()::error = ");
                        StringUtils.log(localException, sb);
                    }
                }
                break;
            // Opens the purchase screen from the application context of the holder's activity.
            case 6: {
                BuyHolder holder2 = (BuyHolder) target;
                BuyBMSActivity.launch(holder2.activity.getApplicationContext()); break;
            }
            // Sends the customer details typed into the activity as a URL-encoded form body and
            // reports to the activity's handler with a "data" string. It sends "-1" when there is
            // no network. It sends "-2" when the reply is exactly "result:imei:0", with or without
            // a trailing newline. Otherwise it sends the text after "result:" on each line that
            // starts with it. Example: the reply "ok\nresult:1\n" yields one message with data
            // "1". A null or empty reply sends nothing.
            case 7: {
                CustomerProInfoActivity activity = (CustomerProInfoActivity) target;
                try {
                    if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                        StringBuilder postString = new StringBuilder("");
                        String userName = activity.licenseStore.getUsername();
                        postString.append("username=" + URLEncoder.encode(userName, "utf-8"));
                        String name = activity.nameEdit.getText().toString();
                        postString.append("&mName=" + URLEncoder.encode(name, "utf-8"));
                        String address = activity.addressEdit.getText().toString();
                        postString.append("&address=" + URLEncoder.encode(address, "utf-8"));
                        String phone = activity.phoneEdit.getText().toString();
                        postString.append("&phone=" + URLEncoder.encode(phone, "utf-8"));
                        String email = activity.emailEdit.getText().toString();
                        postString.append("&email=" + URLEncoder.encode(email, "utf-8"));
                        // The imei field is always sent empty, and api_version is fixed at 1.
                        postString.append("&imei=" + URLEncoder.encode("", "utf-8"));
                        String currentPassword = activity.licenseStore.getPassword("");
                        postString.append("&password=" + URLEncoder.encode(currentPassword, "utf-8"));

                        postString.append("&api_version=1");

                        // The URL is decoded on first use and cached in a static field, so later
                        // runs reuse it. The same pattern guards every ApiUrls field in this
                        // class.
                        if (ApiUrls.customerInfoUrl == null) {
                            ApiUrls.customerInfoUrl = CommonUtils.decode(
                                    "");
                        }

                        String response = AppUtils.postRequest(activity.getApplicationContext(),
                                ApiUrls.customerInfoUrl, postString.toString());
                        if ((response != null) && (response.length() != 0)) {
                            if ((response.equals("result:imei:0")) || (response.equals("result:imei:0\n"))) {
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putCharSequence("data", "-2");
                                msg.setData(bundle);
                                activity.activityHelper.sendMessage(msg);
                            } else {
                                // Each line that starts with "result:" sends its own message, so a
                                // reply with two such lines sends two. substring(7) drops exactly
                                // the seven characters of "result:".
                                String[] s = response.split("\n");
                                for (String element : s) {
                                    if (element.startsWith("result:")) {
                                        Message msg = new Message();
                                        Bundle bundle = new Bundle();
                                        bundle.putCharSequence("data", element.substring(7));
                                        msg.setData(bundle);
                                        activity.activityHelper.sendMessage(msg);
                                    }
                                }
                            }
                        }
                    } else {
                        // With no network nothing is built or posted; only the "-1" message goes
                        // out.
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", "-1");
                        msg.setData(bundle);
                        activity.activityHelper.sendMessage(msg);
                    }
                } catch (UnsupportedEncodingException e) {
                    AppUtils.log(e.getLocalizedMessage());
                }
                break;
            }
            // Builds a six-line summary from the stored license preferences: name, card, formatted
            // end date, address, phone and email. Newlines inside name, address and email become
            // spaces so each field stays on its own line. Card and phone are used as stored, and a
            // missing end date defaults to 0L before formatting.
            case 8: {
                LicenseFragment licenseFragment = (LicenseFragment) target;
                String licenseName = licenseFragment.prefs.getString("customerProInfoName", "");
                String licenseAddress = licenseFragment.prefs.getString("customerProInfoAddress", "");
                String licenseEmail = licenseFragment.prefs.getString("customerProInfoEmail", "");

                StringBuilder licenseContent = new StringBuilder();
                licenseContent.append(licenseName.replace("\n", " ")).append("\n");
                licenseContent.append(licenseFragment.prefs.getString("customerProInfoCard", ""))
                        .append("\n");
                licenseContent.append(AppUtils.formatDate(licenseFragment.prefs.getDateEnd(0L))).append("\n");
                licenseContent.append(licenseAddress.replace("\n", " ")).append("\n");
                licenseContent.append(licenseFragment.prefs.getCustomerProInfoPhoneNumber()).append("\n");
                licenseContent.append(licenseEmail.replace("\n", " "));

                // setText touches a view, so this case has to run on the thread that created
                // infoContentText.
                licenseFragment.infoContentText.setText(licenseContent.toString());
                break;
            }
            // Called repeatedly during the privacy scan. Once scanFinished is set, it fills the
            // bar, swaps the scanning layout for the result and action layouts, writes the eight
            // result texts and schedules a scroll update. Until then it only moves the bar
            // forward.
            case 9: {
                PrivacyFragment privacyFragment = (PrivacyFragment) target;
                if (privacyFragment.scanFinished) {
                    privacyFragment.progressBar.setProgress(100);
                    privacyFragment.resultLayout.setVisibility(View.VISIBLE);
                    privacyFragment.scanningLayout.setVisibility(View.GONE);
                    privacyFragment.actionLayout.setVisibility(View.VISIBLE);
                    privacyFragment.scanButton.setText(privacyFragment.getActivity().getString(
                            ScanStringIds.scan_button));
                    privacyFragment.line1View.setText(privacyFragment.text1);
                    privacyFragment.line2View.setText(privacyFragment.text2);
                    privacyFragment.line3View.setText(privacyFragment.text3);
                    privacyFragment.line4View.setText(privacyFragment.text4);
                    privacyFragment.line5View.setText(privacyFragment.text5);
                    privacyFragment.line6View.setText(privacyFragment.text6);
                    privacyFragment.line7View.setText(privacyFragment.text7);
                    privacyFragment.line8View.setText(privacyFragment.text8);
                    AppUtils.scheduleScrollUpdate(privacyFragment.getContext(), privacyFragment.scrollView,
                            privacyFragment.scrollChild);
                } else {
                    // totalCount is static on PrivacyFragment. Zero skips the update, which also
                    // avoids dividing by zero. Example: 37 of 150 scanned gives 3700 / 150 = 24 by
                    // integer division. Values of 100 or more are not shown, so the bar reaches
                    // 100 only through the finished branch.
                    int totalCount = PrivacyFragment.totalCount;
                    if (totalCount != 0) {
                        int p = (privacyFragment.scannedCount * 100) / totalCount;
                        if (p < 100) {
                            privacyFragment.progressBar.setProgress(p);
                        }
                    }
                }
                break;
            }
            // Polls the foreground package and shows the lock screen only when the package is
            // non-empty, differs from the last one seen, and is not ignored. lastPackageName is
            // updated before showLock, so the same app does not trigger the lock twice in a row.
            // onAppSwitched is called on every run with whatever getForegroundPackage returned,
            // null or empty included.
            case 10: {
                AppLockService service1 = (AppLockService) target;
                try {
                    final String packageName = CommonUtils.getForegroundPackage(AppLockService.appContext);
                    if (packageName != null && packageName.length() > 0
                            && !packageName.equals(AppLockService.lastPackageName)
                            && !AppUtils.isIgnoredPackage(AppLockService.appContext, packageName)) {
                        AppLockService.lastPackageName = packageName;
                        if (AppLockService.appContext != null) {
                            service1.showLock(packageName);
                        }
                    }

                    AppUtils.onAppSwitched(service1.getApplicationContext(), packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Opens the tooltip screen from the app locker with two strings: the usage-access
            // label under "message_extras" and the enable-usage-access hint under "messenger".
            case 11: {
                Callback callback = (Callback) target;
                Intent intent = new Intent(((AppLockerActivity) callback.target).activityContext,
                        TooltipsActivity.class);
                intent.putExtra(
                        "message_extras",
                        ((AppLockerActivity) callback.target).getResources().getString(
                                LockStringIds.usage_access));
                intent.putExtra(
                        "messenger",
                        ((AppLockerActivity) callback.target)
                                .getResources()
                                .getString(
                                        LockStringIds.lock_select_enable_usage_access_tooltip));

                ((AppLockerActivity) callback.target).startActivity(intent);
                break;
            }
            // Opens the same tooltip screen as id 11, reached through a click listener, passing
            // only the "messenger" extra.
            case 12: {
                UsageTooltipClickListener actionListener = (UsageTooltipClickListener) target;
                Intent intent1 = new Intent(actionListener.activity.activityContext,
                        TooltipsActivity.class);
                intent1.putExtra(
                        "messenger",
                        actionListener
                                .activity
                                .getResources()
                                .getString(
                                        LockStringIds.lock_select_enable_usage_access_tooltip));
                actionListener.activity.startActivity(intent1);

                break;
            }
            // Backs up as many as four safe-box databases (messages, call log, contacts, notes),
            // each only when its preference is on. It then sends one message to
            // checkChangeListener with what set to BackupPrivateActivity.counter and the four row
            // counts in the Bundle. counter is reset to -1 first, and each enabled kind overwrites
            // it with its upload result. So what reports the last enabled kind, or -1 when none is
            // enabled, and disabled kinds report a count of 0.
            case 13: {
                BackupTask backupTask = (BackupTask) target;
                // The config file is uploaded first, whatever the four preferences say.
                BackupHelper.uploadConfigFile(backupTask.activity);
                int uploadResultCode = -1;
                BackupPrivateActivity.counter = uploadResultCode;

                BackupPrivateActivity activity1 = backupTask.activity;
                PreferenceStore prefs = PreferenceStore.getInstance(activity1);
                boolean isBackupSms = prefs.getBoolean("key_backup_sms", false);
                boolean isBackupCall = prefs.getBoolean("key_backup_call_log", false);
                boolean isBackupContact = prefs.getBoolean("key_backup_contact", false);
                boolean isBackupNote = prefs.getBoolean("key_backup_note", false);
                int countSms = 0;
                int countCall = 0;
                int countContact = 0;
                int countNote = 0;

                // backup sms
                if (isBackupSms) {

                    // With keepPreviousDataBox checked, the server copy is merged in for the
                    // upload only. The local file is copied to a temporary path, and
                    // runInBackgroundAndWait gets the file name and the SMS code. A cursor is then
                    // opened on the same-named file under rootDir/backup/server. The last local
                    // row is noted, server rows are imported, the merged file is uploaded, and
                    // rows with _id above the noted value are deleted again.
                    if (activity1.keepPreviousDataBox.isChecked()) {
                        File file = activity1.getDatabasePath("safebox_message.db");
                        String localDataPath = BackupHelper.rootDir + "backup/server/tmpSMS.db";

                        BackupHelper.copyFileReplacing(file.getAbsolutePath(), localDataPath);
                        String backupFileName = "safebox_message.db";
                        String databaseCode = "SMS";
                        BackupHelper.runInBackgroundAndWait(activity1, backupFileName, databaseCode);
                        // import old message from server

                        String serverDataPath = StringUtils.joinPath(BackupHelper.rootDir,
                                "backup/server/" + backupFileName);
                        String backupTable = "sms";
                        Cursor serverCur = new CursorQuery(1, activity1, serverDataPath, backupTable)
                                .query();
                        // preCount takes the value in column 0 of the last row, not a row count.
                        // On an empty table getInt throws, the exception is swallowed and preCount
                        // stays 0, so the delete below removes every row with _id above 0.
                        int preCount = 0;
                        DatabaseHelper.getInstance(activity1);
                        DatabaseHelper.open();
                        try {
                            String query = "select * from sms";
                            Cursor localCur = DatabaseHelper.database.rawQuery(query, null);
                            localCur.moveToLast();
                            preCount = localCur.getInt(0);
                        } catch (Exception ex) {
                        }

                        DatabaseHelper.importCursor(activity1, serverCur);

                        // upload server sms
                        String logPath = activity1.getDatabasePath("safebox_message.db").getAbsolutePath();
                        uploadResultCode = BackupHelper.uploadBackupFile(activity1, logPath, "SMS");
                        DatabaseHelper.open();
                        // Example: if the last local row held 40 and the import added rows 41 to
                        // 50, the upload carries all 50 and this delete removes 41 to 50. The
                        // local table is then back to its rows from before the merge.
                        DatabaseHelper.database.delete("sms", "_id > ?",
                                new String[]{String.valueOf(preCount)});
                    } else {
                        String logPath = activity1.getDatabasePath("safebox_message.db").getAbsolutePath();
                        uploadResultCode = BackupHelper.uploadBackupFile(activity1, logPath, "SMS");
                    }
                    BackupPrivateActivity.counter = uploadResultCode;

                    // count() is read after the upload and the trim, so it reports the local rows,
                    // not the merged set sent to the server.
                    DatabaseHelper.getInstance(activity1.self);
                    int numBackupSms = DatabaseHelper.count();
                    countSms = numBackupSms;
                }

                // backup call log
                if (isBackupCall) {

                    // Same merge, upload and trim sequence as the messages block, using the
                    // call-log file, the CLG code, a tmpCall.db copy and the calllog table.
                    if (activity1.keepPreviousDataBox.isChecked()) {
                        File localFile = activity1.getDatabasePath("safebox_calllog.db");
                        String tmpLocalPath = BackupHelper.rootDir + "backup/server/tmpCall.db";
                        BackupHelper.copyFileReplacing(localFile.getAbsolutePath(), tmpLocalPath);

                        String backupFileName = "safebox_calllog.db";
                        String databaseCode = "CLG";
                        BackupHelper.runInBackgroundAndWait(activity1, backupFileName, databaseCode);

                        String logFilePath = StringUtils.joinPath(BackupHelper.rootDir,
                                "backup/server/" + backupFileName);
                        String backupTableName = "calllog";
                        Cursor serverCurFile = new CursorQuery(1, activity1, logFilePath, backupTableName)
                                .query();
                        int lastId = 0;
                        CallLogHelper.getInstance(activity1);
                        CallLogHelper.open();
                        try {
                            Cursor callCursor = CallLogHelper.database.rawQuery("select * from calllog", null);
                            callCursor.moveToLast();
                            int indexCount = callCursor.getInt(0);
                            lastId = indexCount;
                        } catch (Exception e) {

                        }

                        CallLogHelper.importCursor(serverCurFile);

                        // Upload call log back file
                        File backupCallLogFile = activity1.getDatabasePath("safebox_calllog.db");
                        String callLogPath = backupCallLogFile.getAbsolutePath();
                        String dbTypeCode = "CLG";
                        uploadResultCode = BackupHelper.uploadBackupFile(activity1, callLogPath, dbTypeCode);

                        CallLogHelper.open();
                        String delRowQuery = "_id > ?";
                        String[] delRowArgs = new String[]{String.valueOf(lastId)};
                        CallLogHelper.database.delete("calllog", delRowQuery, delRowArgs);
                    } else {
                        File localFile = activity1.getDatabasePath("safebox_calllog.db");
                        String localPath = localFile.getAbsolutePath();
                        uploadResultCode = BackupHelper.uploadBackupFile(activity1, localPath, "CLG");
                    }
                    BackupPrivateActivity.counter = uploadResultCode;

                    CallLogHelper.getInstance(activity1.self);
                    final int backupLogNumberCount = CallLogHelper.count();
                    countCall = backupLogNumberCount;
                }

                // backup Contact
                if (isBackupContact) {

                    // Same sequence again for contacts, using the CTS code, a tmpCon.db copy and
                    // the contact table.
                    if (activity1.keepPreviousDataBox.isChecked()) {
                        File file = activity1.getDatabasePath("safebox_contact.db");
                        String localDataPath = BackupHelper.rootDir + "backup/server/tmpCon.db";

                        BackupHelper.copyFileReplacing(file.getAbsolutePath(), localDataPath);
                        String backupFileName = "safebox_contact.db";
                        String databaseCode = "CTS";
                        BackupHelper.runInBackgroundAndWait(activity1, backupFileName, databaseCode);
                        // import old contact from server

                        String serverDataPath = StringUtils.joinPath(BackupHelper.rootDir,
                                "backup/server/" + backupFileName);
                        String backupTable = "contact";
                        Cursor serverCur = new CursorQuery(1, activity1, serverDataPath, backupTable)
                                .query();
                        int preCount = 0;
                        ContactLookup.getInstance(activity1);
                        ContactLookup.open();
                        try {
                            String query = "select * from contact";
                            Cursor localCur = ContactLookup.database.rawQuery(query, null);
                            localCur.moveToLast();
                            preCount = localCur.getInt(0);
                        } catch (Exception ex) {
                        }

                        ContactLookup.importCursor(serverCur);

                        // upload safebox_contact.db
                        String logPath = activity1.getDatabasePath("safebox_contact.db")
                                .getAbsolutePath();
                        uploadResultCode = BackupHelper.uploadBackupFile(activity1, logPath, "CTS");
                        ContactLookup.open();
                        ContactLookup.database.delete("contact", "_id > ?",
                                new String[]{String.valueOf(preCount)});
                    } else {
                        String logPath = activity1.getDatabasePath("safebox_contact.db")
                                .getAbsolutePath();
                        uploadResultCode = BackupHelper.uploadBackupFile(activity1, logPath, "CTS");
                    }

                    BackupPrivateActivity.counter = uploadResultCode;
                    ContactLookup.getInstance(activity1.self);
                    int contactLookupCount = ContactLookup.count();
                    countContact = contactLookupCount;

                }

                // backup Note
                if (isBackupNote) {
                    // Notes go through the merge and upload steps with two differences. The
                    // temporary copy goes directly under rootDir rather than backup/server. The
                    // imported server rows are not deleted afterwards, so the local note table
                    // keeps them.
                    if (activity1.keepPreviousDataBox.isChecked()) {
                        File file = activity1.getDatabasePath("note.db");
                        String localDataPath = BackupHelper.rootDir + "SafeBoxBMStmpNote.db";

                        BackupHelper.copyFileReplacing(file.getAbsolutePath(), localDataPath);
                        String backupFileName = "note.db";
                        String databaseCode = "NOE";
                        BackupHelper.runInBackgroundAndWait(activity1, backupFileName, databaseCode);
                        // import old notes from server

                        String serverDataPath = StringUtils.joinPath(BackupHelper.rootDir,
                                "backup/server/" + backupFileName);
                        String backupTable = "note";
                        Cursor serverCur = new CursorQuery(1, activity1, serverDataPath, backupTable)
                                .query();
                        NoteDao.getInstance(activity1);
                        NoteDao.importCursor(serverCur);

                        // upload note.db
                        File noteFile = activity1.getDatabasePath("note.db");
                        String logPath = noteFile.getAbsolutePath();
                        uploadResultCode = BackupHelper.uploadBackupFile(activity1, logPath, "NOE");
                    } else {
                        File noteFile = activity1.getDatabasePath("note.db");
                        String logPath = noteFile.getAbsolutePath();
                        uploadResultCode = BackupHelper.uploadBackupFile(activity1, logPath, "NOE");
                    }

                    BackupPrivateActivity.counter = uploadResultCode;
                    NoteDao.getInstance(activity1.self);
                    NoteDao.open();
                    // The note count comes from a count(*) query, and a failed query leaves
                    // countNote at 0.
                    try {
                        String query = "select count(*) from note";
                        Cursor cur = NoteDao.database.rawQuery(query, null);
                        cur.moveToFirst();
                        int count = cur.getInt(0);
                        countNote = count;
                    } catch (Exception localException) {

                    }

                }// end backup note

                // obtainMessage ties the message to checkChangeListener, so sendMessage delivers
                // it on that handler's thread.
                Message msg = activity1.checkChangeListener.obtainMessage();
                msg.what = BackupPrivateActivity.counter;

                Bundle bundle = new Bundle();
                bundle.putInt("count_sms", countSms);
                bundle.putInt("count_call", countCall);
                bundle.putInt("count_contact", countContact);
                bundle.putInt("count_note", countNote);
                msg.setData(bundle);

                activity1.checkChangeListener.sendMessage(msg);
                break;
            }
            // Moves the slideshow forward one image, wrapping to the first after the last.
            // Example: with imageCount 5, position 4 becomes 5, equals imageCount and resets to 0.
            // The wrap test is an equality check, so the position has to stay below imageCount for
            // it to fire.
            case 14: {
                ImagePrivateViewPagerActivity imageActivity = (ImagePrivateViewPagerActivity) target;

                imageActivity.currentPosition = imageActivity.currentPosition + 1;
                if (imageActivity.currentPosition == imageActivity.imageCount) {
                    imageActivity.currentPosition = 0;
                }
                ViewPager vp = imageActivity.pager;
                int position = imageActivity.currentPosition;
                // Moves to the page with a smooth scroll, even when it is the current one.
                vp.setCurrentItem(position, true);

                break;
            }
            case 15: {
                // Cancels the notification posted under id 1991, through the activity's
                // application context.
                BkavMessageActivity activity3 = (BkavMessageActivity) target;
                ((NotificationManager) activity3.activity.getApplicationContext().getSystemService(
                        Context.NOTIFICATION_SERVICE)).cancel(1991); break;
            }
            // Ids 16 and 19 to 22 do their work in private methods that read this.target
            // themselves. postRequest returns the reply directly, so those calls wait for the
            // network on whatever thread runs this task.
            case 16:
                sendChangePassword(); break;
            // Asks the server for spam-rule updates, sending the username, the highest rule id
            // already held, a user type of 2 and the language id. The reply is split on "@@", and
            // each piece that starts with "heudb_version:" is passed whole to updateDatabase. If
            // encoding fails, postString stays empty and the request is still sent.
            case 17: {
                SettingFragment fr = (SettingFragment)target;
                String postString = "";

                try {
                    fr.prefs = AppPreferences.getInstance(fr.getActivity());
                    postString = "username=" + URLEncoder.encode(fr.prefs.getUsername(), "utf-8")
                            + "&id_spamlaw=" + URLEncoder.encode(Integer.toString(fr.prefs.getMaxRuleUpdated()), "utf-8")
                            + "&usertype=" + URLEncoder.encode("2", "utf-8")
                            + "&language_id=" + URLEncoder.encode(Integer.toString(fr.prefs.getLanguage(0)), "utf-8")
                            + "&api_version=1";

                } catch (UnsupportedEncodingException e) {
                    AppUtils.log(e.getLocalizedMessage());
                }

                if (ApiUrls.spamLawUrl == null) {
                    ApiUrls.spamLawUrl = CommonUtils.decode(
                            "");
                }

                String response = AppUtils.postRequest(fr.getContext(), ApiUrls.spamLawUrl, postString);
                if ((response != null) && (response.length() != 0)) {
                    String[] s = response.split("@@");
                    for (final String element : s) {
                        if (element.startsWith("heudb_version:")) {
                            // requireNonNull throws when getActivity returns null, and that
                            // exception is not caught in this case.
                            HeuristicsDatabaseHelper dbHelper = HeuristicsDatabaseHelper.getInstance(Objects.requireNonNull(fr.getActivity()));
                            if (dbHelper != null) {
                                dbHelper.updateDatabase(fr.getActivity(), element);
                            }
                        }
                    }
                }
                break;
            }
            case 18: {
                // Runs the host's update check on this task's thread.
                ButtonClickListener4 clickListener = (ButtonClickListener4)target;
                clickListener.host.checkForUpdate();
                break;
            }
            case 19:
                registerAgain(); break;
            case 20:
                sendEnterPassword(); break;
            case 21:
                migrateOldData(); break;
            case 22:
                submitRegAgain(); break;
            // Cases 23 to 28 and the default only make a close button visible on an accessibility
            // or tooltip overlay service. Cases 24 and 27 reach their service through a
            // TooltipStartCallback's target.
            case 23: {
                AccessActiveCustomService customService = (AccessActiveCustomService)target;
                customService.customCloseButton.setVisibility(View.VISIBLE); break;
            }
            case 24: {
                TooltipStartCallback startCallback = (TooltipStartCallback)target;
                AccessActiveCustomService activeCustomService1 = (AccessActiveCustomService) startCallback.target;
                activeCustomService1.botCloseButton.setVisibility(View.VISIBLE);
                break;
            }
            case 25: {
                AccessActiveScrollService scrollService = (AccessActiveScrollService)target;
                scrollService.scrollCloseButton.setVisibility(View.VISIBLE);
                break;
            }
            case 26: {
                AccessActiveService activeService = (AccessActiveService)target;
                activeService.botCloseButton.setVisibility(View.VISIBLE);
                break;
            }
            case 27: {
                TooltipStartCallback startCallback1 = (TooltipStartCallback)target;
                AccessActiveService activeCustomService2 = (AccessActiveService) startCallback1.target;
                activeCustomService2.botCloseButton.setVisibility(View.VISIBLE);
                break;
            }
            case 28: {
                NotifyActiveService notifyActiveService = (NotifyActiveService)target;
                notifyActiveService.closeButton.setVisibility(View.VISIBLE); break;
            }
            // Every id not listed above lands here, so a task built with an unknown id casts its
            // target to UsageAccessActiveService and throws ClassCastException for any other type.
            default: {
                UsageAccessActiveService activeService1 = (UsageAccessActiveService)target;
                activeService1.closeButton.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Posts the username, current password, new password and email to the change-password URL,
     * then reports to the activity's helper. It sends "7" for each "result:1" pair. It sends "0"
     * when the reply is null, empty, has no parsable pairs, or has a result pair with another
     * value. Example: "result:1" sends "7" and "result:0" sends one "0". A reply with pairs but no
     * result key sends nothing.
     */
    private void sendChangePassword() {

        Object target = this.target;

        String paramString = "";
        // If encoding fails, the body stays empty and the request is still posted.
        try {
            String username = "username=" + URLEncoder.encode(((ChangePassActivity) target).settings.getUsername(), "utf-8");
            String password = "&password=" + URLEncoder.encode(((ChangePassActivity) target).settings.getPassword(""), "utf-8");
            String newPassword = "&new_password=" + URLEncoder.encode(((ChangePassActivity) target).newPass, "utf-8");
            String email = "&email=" + URLEncoder.encode(((ChangePassActivity) target).settings.getEmail(""), "utf-8");
            paramString = username + password + newPassword + email + "&api_version=1";
        } catch (UnsupportedEncodingException e) {
            AppUtils.log(e.getLocalizedMessage());
        }

        if (ApiUrls.changePasswordUrl == null)
        {
            ApiUrls.changePasswordUrl =
                    CommonUtils.decode("");
        }

        // Starts true, so a null or empty reply ends in the "0" message at the bottom.
        boolean changePasswordFailure = true;
        String serverResponse = AppUtils.postRequest(((ChangePassActivity) target).getApplicationContext(),
                ApiUrls.changePasswordUrl, paramString);
        if ((serverResponse != null) && (serverResponse.length() != 0)) {
            ProgressDialog dialog = ChangePassActivity.progressDialog;
            ArrayList<KeyValue> keyValueList = new ArrayList<KeyValue>();
            // Parses the same way as parseLine: each line has to split on ':' into exactly two
            // tokens. StringTokenizer skips empty tokens, so "a::b" still gives a pair, while
            // "result:" and "a:b:c" are dropped.
            StringTokenizer lines = new StringTokenizer(serverResponse, "\n");
            while (lines.hasMoreElements()) {
                StringTokenizer pair = new StringTokenizer(lines.nextToken(), ":");
                KeyValue keyValue;
                if (pair.countTokens() != 2) {
                    keyValue = null;
                } else {
                    keyValue = new KeyValue(pair.nextToken(), pair.nextToken());
                }
                if (keyValue != null) {
                    keyValueList.add(keyValue);
                }
            }
            // With no pairs this sends "0" here, and the flag is cleared right after, so the final
            // block does not send a second one.
            if (keyValueList.isEmpty()) {
                Message message = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data", "0");
                message.setData(data);
                ((ChangePassActivity) target).helper.sendMessage(message);
            }
            changePasswordFailure = false;
            for (int j = 0; j < keyValueList.size(); ++j) {
                KeyValue keyValue = keyValueList.get(j);
                // The key comparison ignores case but the value comparison does not. A value with
                // a trailing carriage return, such as "1\r", counts as failure.
                if ("result".equalsIgnoreCase(keyValue.key)) {
                    String keyValueData = keyValue.value;
                    if (keyValueData.equals("1")) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "7");
                        message.setData(data);
                        ((ChangePassActivity) target).helper.sendMessage(message);
                    } else {
                        changePasswordFailure = true;
                    }
                }
            }
        }

        if (changePasswordFailure) {
            Message message = new Message();
            Bundle data = new Bundle();
            data.putCharSequence("data", "0");
            message.setData(data);
            ((ChangePassActivity) target).helper.sendMessage(message);
        }
    }

    /** Parses a "key:value" line; returns null unless it has exactly two parts. */
    public final KeyValue parseLine(String target) {
        // All three branches run the same code, whatever taskId is. Example: "result:1" gives key
        // "result" and value "1", while "x:y:z" has three tokens and returns null.
        int targetToken = 2;
        KeyValue keyValue = null;
        switch (taskId) {
            case 19:
                StringTokenizer stringToken = new StringTokenizer(target, ":");
                if (stringToken.countTokens() == targetToken) {
                    String key2 = stringToken.nextToken();
                    String val2 = stringToken.nextToken();
                    keyValue = new KeyValue(key2, val2);
                }
                return keyValue;

            case 20:
                stringToken = new StringTokenizer(target, ":");
                if (stringToken.countTokens() == targetToken) {
                    String key2 = stringToken.nextToken();
                    String val2 = stringToken.nextToken();
                    keyValue = new KeyValue(key2, val2);
                }
            return keyValue;

                default:
                StringTokenizer stringToken1 = new StringTokenizer(target, ":");

                if (stringToken1.countTokens() == targetToken) {
                    String key2 = stringToken1.nextToken();
                    String val2 = stringToken1.nextToken();
                    keyValue = new KeyValue(key2, val2);
                }
                return keyValue;
        }
    }

    /**
     * Splits on newline, passes each line to parseLine and keeps only the non-null pairs, in reply
     * order. Every taskId branch behaves the same way. StringTokenizer drops empty lines, so an
     * empty string or consecutive newlines add no entries.
     */
    public final ArrayList<KeyValue> parseLines(String target) {
        switch (taskId) {
            case 19: ArrayList<KeyValue> result1 = new ArrayList<KeyValue>();
                StringTokenizer serverResponseTokens = new StringTokenizer(target, "\n");
                while (serverResponseTokens.hasMoreElements()) {
                    KeyValue keyValue = parseLine(serverResponseTokens.nextToken());
                        if (keyValue != null) {
                            result1.add(keyValue);
                        }
                }
                return result1;

            case 20:
                ArrayList<KeyValue> result2 = new ArrayList<KeyValue>();
                StringTokenizer serverToken1 = new StringTokenizer(target, "\n");
                while (serverToken1.hasMoreElements()) {
                    KeyValue keyValue = parseLine(serverToken1.nextToken());
                        if (keyValue != null) {
                            result2.add(keyValue);
                        }
                }
                return result2;
                default:
                ArrayList<KeyValue> result3 = new ArrayList<KeyValue>();
                StringTokenizer serverToken3 = new StringTokenizer(target, "\n");
                while (serverToken3.hasMoreElements()) {
                    KeyValue keyValue = parseLine(serverToken3.nextToken());
                        if (keyValue != null) {
                            result3.add(keyValue);
                        }
                }
                return result3;
        }
    }

    /**
     * Registers the account held in Account's static fields. It hashes the password and its
     * confirmation, each wrapped in fixed prefix and suffix strings, and stores those hashes and
     * the other fields under REG_AGAIN_* keys for submitRegAgain. It then posts the form to one of
     * several URLs and reports to Account's helper. Each "result" pair sends its value as "data".
     * A null reply, a reply with no result pair, or a checked exception sends "-1", and the null
     * and exception cases also clear the stored MD5 password.
     */
    private void registerAgain() {

        Object target = this.target;
        try {
            String passString = "<salt_prefix>" + Account.password + "<salt_suffix>";
            String re_passString = "<salt_prefix>" + Account.confirmPassword + "<salt_suffix>";

            Account.prefs.putString("REG_AGAIN_PASSWORD",
                    AppUtils.hash(passString.getBytes()));
            Account.prefs.putString("REG_AGAIN_REPASSWORD",
                    AppUtils.hash(re_passString.getBytes()));
            // The rest of what is posted below, for RegAgainActivity's retry.
            Account.prefs.putString("REG_AGAIN_USERNAME", Account.registeredNumber);
            Account.prefs.putString("REG_AGAIN_CUSTOMER_NAME", Account.accountName);
            Account.prefs.putString("REG_AGAIN_EMAIL", Account.email);
            Account.prefs.putString("REG_AGAIN_EMEI", Account.secondPhone);

            StringBuilder postString = new StringBuilder("");
            try {
                String username = Account.registeredNumber;
                postString.append("username=" + URLEncoder.encode(username, "utf-8"));
                String customerName = Account.accountName;
                postString.append("&customer_name=" + URLEncoder.encode(customerName, "utf-8"));
                String email = Account.email;
                postString.append("&email=" + URLEncoder.encode(String.valueOf(email), "utf-8"));
                postString.append("&password="
                        + URLEncoder.encode(String.valueOf(AppUtils.hash(passString.getBytes())), "utf-8"));
                postString.append("&repassword=" + URLEncoder.encode(AppUtils.hash(re_passString.getBytes()), "utf-8"));
                String emei = Account.secondPhone;
                postString.append("&emei=" + URLEncoder.encode(emei, "utf-8"));
                // edPhoneNumber and deviceImei are always sent empty from here.
                postString.append("&edPhoneNumber=" + URLEncoder.encode("", "utf-8"));

                ((Account) target).getApplicationContext();
                postString.append("&deviceImei=" + URLEncoder.encode("", "utf-8"));

                String prefsKeysetupStr = Account.prefs.getString("keysetup", "");
                postString.append("&keysetup=" + URLEncoder.encode(prefsKeysetupStr, "utf-8"));
                String modelStr = Build.MODEL;
                postString.append("&model=" + URLEncoder.encode(modelStr, "utf-8"));

                String prefsPhoneFromSimStr = Account.prefs.getString("PHONE_FROM_SIM", "");
                postString.append("&number_sim=" + URLEncoder.encode(prefsPhoneFromSimStr, "utf-8"));

                postString.append("&api_version=1");

            } catch (UnsupportedEncodingException e2) {
                AppUtils.log(e2.getLocalizedMessage());
                // An encoding failure empties the whole body so no partial form is built; the
                // request itself still goes out.
                postString.setLength(0);
            }
            // Endpoint choice, in order: the stored build flag, then account location 3, then a
            // failed number verification, else the main register URL. Only the main URL has a
            // fallback, which is tried when its reply is null.
            boolean isFPT = Account.prefs.getBuildFpt(Boolean.FALSE);

            String serverResponse;
            if (isFPT) {
                if (ApiUrls.registerFptUrl == null) {
                    ApiUrls.registerFptUrl =
                            CommonUtils.decode("");
                }
                serverResponse = AppUtils.postRequest(((Account) target).getApplicationContext(),
                        ApiUrls.registerFptUrl, postString.toString());
            } else {
                int accountLocation = Account.prefs.getAccountLocation(0);
                if (accountLocation == 3) {
                    if (ApiUrls.registerLocationUrl == null) {
                        ApiUrls.registerLocationUrl =
                                CommonUtils.decode("");
                    }
                    serverResponse = AppUtils.postRequest(((Account) target).getApplicationContext(),
                            ApiUrls.registerLocationUrl, postString.toString());
                } else {
                    if (Account.prefs.getVerifyNumberFailure()) {
                        if (ApiUrls.registerUnverifiedUrl == null) {
                            ApiUrls.registerUnverifiedUrl =
                                    CommonUtils.decode("");
                        }
                        serverResponse = AppUtils.postRequest(((Account) target).getApplicationContext(),
                                ApiUrls.registerUnverifiedUrl, postString.toString());
                    } else {
                        if (ApiUrls.registerUrl == null) {
                            ApiUrls.registerUrl =
                                    CommonUtils.decode("");
                        }
                        serverResponse = AppUtils.postRequest(((Account) target).getApplicationContext(),
                                ApiUrls.registerUrl, postString.toString());
                        if (serverResponse == null) {
                            if (ApiUrls.registerFallbackUrl == null) {
                                ApiUrls.registerFallbackUrl =
                                        CommonUtils.decode("");
                            }
                            serverResponse = AppUtils.postRequest(((Account) target).getApplicationContext(),
                                    ApiUrls.registerFallbackUrl, postString.toString());
                        }
                    }
                }
            }
            // isError stays true unless some pair's key is "result", compared without regard to
            // case.
            boolean isError = true;
            Message message = new Message();
            Bundle data = new Bundle();
            if (null != serverResponse) {

                ArrayList<KeyValue> keyValueList = parseLines(serverResponse);
                // The same Message and Bundle are reused for every result pair, with "data"
                // overwritten each time.
                for (int i = 0; i < keyValueList.size(); ++i) {
                    KeyValue keyValue = keyValueList.get(i);
                    if ("result".equalsIgnoreCase(keyValue.key)) {
                        isError = false;
                        String keyValueData = keyValue.value;
                        data.putString("data", keyValueData);
                        message.setData(data);
                        ((Account) target).helper.sendMessage(message);
                    }
                }
            } else {
                // A null reply clears the stored MD5 password, sends "-1" and returns before the
                // isError check, so only one message goes out.
                Account.prefs.setMd5Pass("");
                String defaultMsg = "-1";
                data.putString("data", defaultMsg);
                message.setData(data);
                ((Account) target).helper.sendMessage(message);
                return;
            }

            if (isError) {
                String defaultMsg = "-1";
                data.putString("data", defaultMsg);
                message.setData(data);
                ((Account) target).helper.sendMessage(message);
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            Account.prefs.setMd5Pass("");
            Message message = new Message();
            Bundle data = new Bundle();
            String defaultData = "-1";
            data.putString("data", defaultData);
            message.setData(data);
            ((Account) target).helper.sendMessage(message);
        }
    }

    /**
     * Logs in with the stored username and the salted, hashed pending password, then reads the
     * key:value reply. An email pair stores the email. A non-empty emei pair stores it and sets
     * Account.presetPassword. A result of 1 sends "1" to the helper. Any of these three clears
     * isError. Otherwise the helper gets "wrong_pass" if a result other than 1 was seen, or else
     * "-1".
     */
    private void sendEnterPassword() {
        Object target = this.target;
        String paramString = "";
        try {
            String encoding = "utf-8";
            String passwordStr = "<salt_prefix>" + ((EnterPasswordActivity) target).pendingPassword + "<salt_suffix>";

            try {
                String key = ((EnterPasswordActivity) target).prefs.getUsername();
                String username = "username=" + URLEncoder.encode(key, encoding);
                String password = "&password=" + URLEncoder.encode(AppUtils.hash(passwordStr.getBytes()), encoding);
                ((EnterPasswordActivity) target).getApplicationContext();
                String imei = "&imei=" + URLEncoder.encode("", encoding);
                paramString = username + password + imei + "&api_version=1";
            } catch (UnsupportedEncodingException ex) {
                AppUtils.log(ex.getLocalizedMessage());
            }

            boolean isError = true;
            if (ApiUrls.loginUrl == null) {
                ApiUrls.loginUrl = CommonUtils.decode(
                        "");
            }

            String serverResponse = AppUtils.postRequest(((EnterPasswordActivity) target).getApplicationContext(),
                    ApiUrls.loginUrl, paramString);
            // A null reply and a reply with no parsable pairs both send "-1" and stop before any
            // preference is written.
            if (serverResponse == null) {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data", "-1");
                msg.setData(data);
                ((EnterPasswordActivity) target).helper.sendMessage(msg);
                return;
            }

            ArrayList<KeyValue> keyValueList = parseLines(serverResponse);
            if (keyValueList.isEmpty()) {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data", "-1");
                msg.setData(data);
                ((EnterPasswordActivity) target).helper.sendMessage(msg);
                return;
            }

            boolean wrongPassword = false;

            for (int i = 0; i < keyValueList.size(); i++) {
                KeyValue keyValue = keyValueList.get(i);
                // Here value holds the pair's key and data holds its value.
                String value = keyValue.key;
                String data = keyValue.value;

                if ("email".equalsIgnoreCase(value)) {
                    if (data != null) {
                        ((EnterPasswordActivity) target).prefs.setBmisEmail(data);
                    }
                    isError = false;
                }

                if ("emei".equalsIgnoreCase(value)) {
                    // An empty emei value is not stored, but it still clears isError.
                    if (data != null && data.length() > 0) {
                        Account.presetPassword = ((EnterPasswordActivity) target).pendingPassword;
                        ((EnterPasswordActivity) target).prefs.setHave2PhoneNumber(data);
                    }
                    isError = false;
                }

                if ("result".equalsIgnoreCase(value)) {
                    if (data.equals("1")) {
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", data);
                        msg.setData(bundle);
                        ((EnterPasswordActivity) target).helper.sendMessage(msg);
                        isError = false;
                    } else {
                        wrongPassword = true;
                    }
                }
            }

            // Because email and emei pairs also clear isError, a reply that holds "email:x" and
            // "result:0" sends no error message and goes on to the finish check.
            if (isError) {
                Message msg = new Message();
                Bundle data = new Bundle();
                if (!wrongPassword) {
                    data.putCharSequence("data", "-1");
                } else {
                    data.putCharSequence("data", "wrong_pass");
                }
                msg.setData(data);
                ((EnterPasswordActivity) target).helper.sendMessage(msg);
                return;
            }

            // The activity is finished only when setup is not in progress; during setup it stays
            // open.
            if (!((EnterPasswordActivity) target).prefs.isInSetup()) {
                ((EnterPasswordActivity) target).finish();
            }
        } catch (Exception ex) {
            // Every exception, runtime ones included, is only printed, so the helper gets no
            // message for such a failure.
            ex.printStackTrace();
        }
    }

    /**
     * Loads and migrates old data once, guarded by the IS_LOAD_OLD_DATA flag, which is set only
     * after both steps return. If either step throws, the flag stays false and the next call tries
     * again. The legacy sync runs on every call that gets that far. Errors are logged with the
     * activity's tag.
     */
    private void migrateOldData() {
        Object target = this.target;
        try {
            boolean isLoaded = ((GetPhoneNumber) target).prefs.getBoolean("IS_LOAD_OLD_DATA", false);
            if (!isLoaded) {
                CommonUtils.loadOldData(((GetPhoneNumber) target).getApplicationContext());
                LegacyData.migrateLegacy(((GetPhoneNumber) target).getApplicationContext());
                ((GetPhoneNumber) target).prefs.putBoolean("IS_LOAD_OLD_DATA", true);
            }

            BkavApplication.syncLegacyData(((GetPhoneNumber) target).getApplicationContext());
        } catch (Exception ex) {

            String message = "onResume::error = " + ex.getLocalizedMessage();

            AppUtils.log(((GetPhoneNumber) target).tag + message);
        }
    }

    /**
     * Resends the registration that registerAgain stored under REG_AGAIN_* keys, plus keysetup and
     * the device model. It uses the same endpoint choice and fallback and reports to the
     * activity's listener under the same rules. That means each result value, or "-1" with the MD5
     * password cleared on a null reply or checked exception, or "-1" alone when no result pair
     * came back.
     */
    private void submitRegAgain() {
        Object target = this.target;
        String paramString = "";
        try {
            paramString += "username=" + URLEncoder.encode(((RegAgainActivity) target).accountStore.getString("REG_AGAIN_USERNAME", ""), "utf-8");
            paramString += "&customer_name=" + URLEncoder.encode(((RegAgainActivity) target).accountStore.getRegAgainCustomerName(), "utf-8");
            paramString += "&email=" + URLEncoder.encode(String.valueOf(((RegAgainActivity) target).accountStore.getString("REG_AGAIN_EMAIL", "")), "utf-8");
            paramString += "&password=" + URLEncoder.encode(((RegAgainActivity) target).accountStore.getString("REG_AGAIN_PASSWORD", ""), "utf-8");
            paramString += "&repassword=" + URLEncoder.encode(((RegAgainActivity) target).accountStore.getRegAgainRepassword(), "utf-8");
            paramString += "&emei=" + URLEncoder.encode(((RegAgainActivity) target).accountStore.getString("REG_AGAIN_EMEI", ""), "utf-8");
            paramString += "&edPhoneNumber=" + URLEncoder.encode(((RegAgainActivity) target).accountStore.getRegAgainPhone(), "utf-8");
            ((RegAgainActivity) target).getApplicationContext();
            int callCount = AppUtils.callCount;
            paramString += "&deviceImei=" + URLEncoder.encode("", "utf-8");
            String prefKeysetup = ((RegAgainActivity) target).accountStore.getString("keysetup", "");
            paramString += "&keysetup=" + URLEncoder.encode(prefKeysetup, "utf-8");
            String model = Build.MODEL;
            paramString += "&model=" + URLEncoder.encode(model, "utf-8");
            paramString += "&api_version=1";
        } catch (Exception ex) {

            // Any failure while building the body, not only an encoding one, resets it to empty,
            // and the request is still sent.
            paramString = "";
        }
        try {
            String serverResponse;
            boolean prefBuildFpt = ((RegAgainActivity) target).accountStore.getBuildFpt(Boolean.FALSE);
            // The stored build flag takes priority over location and verification state, in the
            // same order as registerAgain.
            if (prefBuildFpt) {

                if (ApiUrls.registerFptUrl == null) {
                    ApiUrls.registerFptUrl =
                            CommonUtils.decode("");
                }
                serverResponse = AppUtils.postRequest(((RegAgainActivity) target).getApplicationContext(),
                        ApiUrls.registerFptUrl, paramString);
            } else {
                int accountLocation = ((RegAgainActivity) target).accountStore.getAccountLocation(0);
                if (accountLocation == 3) {
                    if (ApiUrls.registerLocationUrl == null) {
                        ApiUrls.registerLocationUrl =
                                CommonUtils.decode("");
                    }
                    serverResponse = AppUtils.postRequest(((RegAgainActivity) target).getApplicationContext(),
                            ApiUrls.registerLocationUrl, paramString);
                } else if (((RegAgainActivity) target).accountStore.getVerifyNumberFailure()) {
                    if (ApiUrls.registerUnverifiedUrl == null) {
                        ApiUrls.registerUnverifiedUrl =
                                CommonUtils.decode("");
                    }
                    serverResponse = AppUtils.postRequest(((RegAgainActivity) target).getApplicationContext(),
                            ApiUrls.registerUnverifiedUrl, paramString);
                } else {

                    if (ApiUrls.registerUrl == null) {
                        ApiUrls.registerUrl =
                                CommonUtils.decode("");
                    }
                    serverResponse = AppUtils.postRequest(((RegAgainActivity) target).getApplicationContext(),
                            ApiUrls.registerUrl, paramString);
                    if (serverResponse == null) {
                        if (ApiUrls.registerFallbackUrl == null) {
                            ApiUrls.registerFallbackUrl =
                                    CommonUtils.decode("");
                        }
                        serverResponse = AppUtils.postRequest(((RegAgainActivity) target).getApplicationContext(),
                                ApiUrls.registerFallbackUrl, paramString);
                    }
                }
            }

            boolean isError = true;
            Message message = new Message();
            Bundle data = new Bundle();
            if (serverResponse == null) {
                ((RegAgainActivity) target).accountStore.setMd5Pass("");
                String s = "-1";
                data.putString("data", s);
                message.setData(data);
                ((RegAgainActivity) target).listener.sendMessage(message);
                return;
            } else {
                // Each result pair overwrites "data" in the shared Bundle and sends the same
                // Message again.
                ArrayList<KeyValue> keyValueList = parseLines(serverResponse);
                for (int i = 0; i < keyValueList.size(); i = i + 1) {
                    KeyValue keyValue = keyValueList.get(i);
                    if ("result".equalsIgnoreCase(keyValue.key)) {
                        isError = false;

                        String responseResult = keyValue.value;
                        data.putString("data", responseResult);
                        message.setData(data);
                        ((RegAgainActivity) target).listener.sendMessage(message);
                    }
                }
            }

            if (isError) {
                String s = "-1";
                data.putString("data", s);
                message.setData(data);
                ((RegAgainActivity) target).listener.sendMessage(message);
            }

        } catch (RuntimeException ex) {

            // Runtime exceptions propagate out of run; checked ones become a "-1" report below.
            throw ex;
        } catch (Exception ex) {

            ((RegAgainActivity) target).accountStore.setMd5Pass("");
            Message message = new Message();
            Bundle data = new Bundle();
            String s = "-1";
            data.putString("data", s);
            message.setData(data);
            ((RegAgainActivity) target).listener.sendMessage(message);
        }
    }

}
