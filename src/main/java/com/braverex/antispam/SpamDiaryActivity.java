/*
 * Lists entries from the spam diary database 20 at a time, working back from the end of the stored
 * range, and lets the user delete or restore the selected entry. onCreate publishes the activity
 * in the static instance, builds the list and loads the first page. Unless the build flag sends
 * the user to login, it posts an ongoing notification with id 1411, and it asks to install when
 * AppUtils2.isAntispamInstalled returns false. restoreCurrentSms records a report, may whitelist
 * the sender, writes the message back into the system SMS provider and then drops the entry from
 * the list. onActivityResult handles the default-SMS-app prompts under request codes 121 and 122,
 * and restores only once this package is the default.
 */
package com.braverex.antispam;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.ui.activity.BMSActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AnimationBase;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppStringRes;
import unnamed.AppUtils2;
import unnamed.BannerClickListener2;
import unnamed.BuildCompat;
import unnamed.ConfigFileManager;
import unnamed.DatabaseAdapter;
import unnamed.DefaultSmsPromptListener;
import unnamed.DiaryListAdapter;
import unnamed.DrawableRes;
import unnamed.EncodedRecord;
import unnamed.InstallPromptListener;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds3;
import unnamed.LayoutRes;
import unnamed.ListScrollListener;
import unnamed.MultiModeLoaderTask;
import unnamed.NotificationBuilderCompat;
import unnamed.RestoreRunnable;
import unnamed.SpamDiaryDatabaseHelper;
import unnamed.StringIds2;
import unnamed.StringUtils;
import unnamed.ViewIdConstants;
import unnamed.ViewIds2;

/**
 * Màn hình nhật ký Spam.
 */
public class SpamDiaryActivity extends Activity {

    /**
     * Must be set before deleteCurrentEntry or restoreCurrentSms runs; restoreCurrentSms reads its
     * fields before any try block, so a null here throws.
     */
    public EncodedRecord selectedEntry;
    /**
     * Set in onCreate and read back there to fetch the version string.
     */
    public static SpamDiaryActivity instance;
    public ListView listView;
    public DiaryListAdapter adapter = null;
    public MultiModeLoaderTask loadTask;
    public ArrayList entries = new ArrayList();
    public boolean loading = false;
    /**
     * The value -1 means the database has not been counted yet; deleteCurrentEntry and
     * restoreCurrentSms reset it to the full count after changing the data.
     */
    public int remainingCount = -1;
    public AppPreferences appSettings;
    public boolean hasPendingLoad = false;
    public int pageIndex = 0;

    public ProgressBar loadMoreProgressBar;
    /**
     * Created lazily by several methods; each use calls ensureDatabase first.
     */
    public SpamDiaryDatabaseHelper smsDatabase = null;

    public BackupManager backupManager = null;

    /**
     * Same single-task rule as the private diary screen, but in mode 1, matching this adapter.
     */
    public final void startLoadTask() {
        if (!loading) {
            loading = true;
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            loadTask = new MultiModeLoaderTask(this, adapter, 1);
            loadTask.execute((Void) null, (Void) null, (Void) null);
        }
    }

    /**
     * Lazily installs the helper, then pages backwards: with 27 rows, the first call requests
     * getPage(7, 20) and leaves 7, the second requests getPage(0, 7) and leaves 0.
     */
    public final ArrayList loadEntries(Context activity) {
        if (smsDatabase == null) {
            smsDatabase = SpamDiaryDatabaseHelper.install(activity);
        }
        smsDatabase.ensureDatabase();
        hasPendingLoad = false;
        if (remainingCount == -1) {
            remainingCount = smsDatabase.count();
        }
        ArrayList entries = null;
        if (remainingCount > 20) {
            entries = smsDatabase
                    .getPage(remainingCount - 20, 20);
            remainingCount -= 20;
        } else {
            entries = smsDatabase.getPage(0, remainingCount);
            remainingCount = 0;
        }

        return entries;
    }

    /**
     * Writes "order_type" with commit, which is synchronous, so the value is stored before the new
     * activity starts; the activity is named by a class-name string.
     */
    public void buyButtonOnClick(View paramView) {
        AppUtils2.errorCount = 6;
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString("order_type", "06").commit();

        startActivity(new Intent()
                .setClassName(getApplicationContext(), "com.braverex.license.BuyBMSActivity"));
    }

    @SuppressWarnings("deprecation")
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(LayoutRes.spam_diary_layout);

        instance = this;
        appSettings = AppPreferences.getInstance(SpamDiaryActivity.this);
        Button btnUpgrade = (Button) findViewById(ViewIds2.b_banner_bms_logo);
        btnUpgrade.setOnClickListener(new BannerClickListener2(this, 1));

        final TextView tvTitle = (TextView) findViewById(ViewIds2.tv_banner_bms_back_title);
        tvTitle.setText(getString(AppStringRes.report_non_spam));
        ImageButton btnBack = (ImageButton) findViewById(ViewIds2.ib_banner_bms_back_back);
        btnBack.setOnClickListener(new BannerClickListener2(this, 0));

        final TextView emptyView = (TextView) findViewById(android.R.id.empty);

        listView = (ListView) findViewById(ViewIds2.lv_listview_layout_content);
        hasPendingLoad = false;

        final RelativeLayout loadMoreLayout =
                (RelativeLayout) ((LayoutInflater) getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(LayoutRes.load_more_footer, listView, false);

        loadMoreProgressBar =
                loadMoreLayout.findViewById(ViewIdConstants.load_more_progressBar);

        listView.addFooterView(loadMoreLayout, null, false);
        adapter = new DiaryListAdapter(this, entries, 1);
        listView.setAdapter(adapter);

        // The helper is installed here even though loadEntries would also do it, because the empty
        // check below needs the count first.
        smsDatabase = SpamDiaryDatabaseHelper.install(this);
        smsDatabase.ensureDatabase();

        // An empty database replaces the banner title as well as setting the empty-view text.
        if (smsDatabase.count() == 0) {
            emptyView.setText(getString(StringIds2.empty_list));
            tvTitle.setText(getString(StringIds2.empty_list));
        } else {
            emptyView.setText("");
        }
        listView.setEmptyView(emptyView);
        listView.setOnScrollListener(new ListScrollListener(this, 3));
        listView.setOnItemClickListener(new ItemClickDispatcher(this));
        // The first page is read on the UI thread; the scroll listener handles later pages.
        entries = loadEntries(this);
        if (entries != null && entries.size() > 0) {
            for (Iterator iter = entries.iterator(); iter.hasNext();) {
                adapter.add((EncodedRecord) iter.next());
            }
        }

        // The login path skips the notification, but the version text and the AppState reset below
        // run on both paths.
        if (appSettings.getBuildBphone(false)) {
            AppState.openLoginScreen(getApplicationContext());
        } else {

        /*
         * Đoạn code tạo notify mới 
         */

        /* Tạo pendingIntent để start activity khi người dùng click vào notify */
        Intent intentNotify = new Intent();
        intentNotify.setClassName(this, "com.braverex.ui.activity.BMSActivity");
        intentNotify.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentNotify.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", true);
        PendingIntent contentIntent = AppUtils2.getActivityPendingIntent(0, this, intentNotify);

        RemoteViews notifyView = new RemoteViews(getPackageName(), LayoutIds3.notify);
        notifyView.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
        notifyView.setTextViewText(ViewIds2.textnotify, getString(StringIds2.version));
        notifyView.setTextViewText(ViewIds2.texttitnotify, getString(StringIds2.title));

        Notification notification;
        // On API 26 and above, the Builder path is used; otherwise the deprecated public fields
        // are filled, with PRIORITY_MIN.
        if (Build.VERSION.SDK_INT >= 26) {
            BuildCompat.prepare();

            Notification.Builder notificationBuilder = NotificationBuilderCompat.newBuilder(getApplicationContext())
                    .setSmallIcon(DrawableRes.ic_notify_small)
                    .setContentIntent(contentIntent)
                    .setCustomContentView(notifyView);
            notification = notificationBuilder.build();
            // Assigning replaces the flags the builder set, leaving only FLAG_ONGOING_EVENT.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        } else {
            notification = new Notification();
            notification.contentView = notifyView;
            notification.contentIntent = contentIntent;
            notification.icon = DrawableRes.ic_notify_small;
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notification.priority = Notification.PRIORITY_MIN;
        }
        notification.visibility = Notification.VISIBILITY_SECRET;
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // The fixed id means a later post with 1411 replaces this notification instead of adding
        // another.
        notificationManager.notify(1411, notification);

        AppUtils2.statusTextNotification = getString(StringIds2.version);
        AppUtils2.updateWidget(getApplicationContext(), BMSActivity.class);
        }

        // Repeats the assignment outside the branch so that the login path sets it too; instance
        // is this activity.
        AppUtils2.statusTextNotification = SpamDiaryActivity.instance.getString(StringIds2.version);
        AppState.savedCode = 0;
        AppState.savedFlag = 0;
        // Kết thúc đoạn code tạo notify mới

        if (AppPreferences.getInstance(this).getBuildBphone(false)
                && backupManager == null) {
            // A BackupManager is created only under the same build flag that chose the login path,
            // and only once.
            backupManager = new BackupManager(getApplicationContext());
        }
        // The install prompt is shown whenever the check fails, on every creation of this
        // activity.
        if (!AppUtils2.isAntispamInstalled(getApplicationContext())) {
            String strMsg = getString(StringIds2.request_install_antispam2);
            String btnYes = getString(StringIds2.install);
            String btnNo = getString(StringIds2.skip);
            AppUtils2.showDialogWithButtons(this, strMsg, btnYes, btnNo, new InstallPromptListener(
                    this, 0));
        }
    }

    @Override
    public final void onStart() {
        if (AppPreferences.getInstance(this).getBuildLog(false)) {
            AppUtils2.writeDebugLog("LOG::SpamDiaryActivity::onStart()");
        }
        super.onStart();
    }

    /**
     * Delete current entry
     */
    public final void deleteCurrentEntry() {
        // The entry is deleted from the database, the remaining count is refreshed, a
        // RestoreRunnable in mode 2 starts, and then the entry is removed from the adapter.
        if (smsDatabase == null) {
            smsDatabase = SpamDiaryDatabaseHelper.install(this);
        }
        smsDatabase.ensureDatabase();
        smsDatabase.deleteEntry(selectedEntry);
        // This resets the paging window to the whole table, not to what is still unloaded.
        remainingCount = smsDatabase.count();
        Thread thread3 = new Thread(new RestoreRunnable(this, 2));
        thread3.start();
        adapter.remove(selectedEntry);
        adapter.notifyDataSetChanged();
    }

    /**
     * Restore current sms
     * 
     * @param context
     */
    public final void restoreCurrentSms(Context context) {
        // Used as the second insert target if the inbox insert throws.
        Uri smsUri = Uri.parse("content://sms/");
        EncodedRecord fullDetail = selectedEntry;
        String address = fullDetail.name;
        // The entry's timestamp is what gets passed to addReport as the entry id.
        long entryId = fullDetail.timestamp;
        if (smsDatabase == null) {
            smsDatabase = SpamDiaryDatabaseHelper.install(context);
        }
        smsDatabase.ensureDatabase();
        DatabaseAdapter database = new DatabaseAdapter(getApplicationContext());
        try {
            database.open2();
            // Prefixes "7" to the status text, so status "3" gives 73; a non-numeric status throws
            // NumberFormatException, which the catch below only logs.
            int year = Integer.parseInt("7" + selectedEntry.status);
            database.addReport(1, year, entryId, address);

            // Only senders that are not numbers (names) are whitelisted; a number is let through
            // by addNewNumber below.
            if (!AnimationBase.isNumeric(address)) {
                long resutl = database.addWhitelist(0, address, "");
                SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                int count = prefs.getInt("number_whitelist", 0);
                // The whitelist counter and the RestoreRunnable in mode 0 run only when
                // addWhitelist returns a value above -1.
                if (resutl > -1L) {
                    count++;
                    editor.putInt("number_whitelist", count);
                    editor.apply();

                    Thread thread0 = new Thread(new RestoreRunnable(this, 0));
                    thread0.start();
                }

            }
        } catch (Exception e) {
            // The failure is logged only when the log flag is on; the restore still continues
            // after the catch.
            if (appSettings.getBuildLog(false)) {
                StringUtils.logException(e,
                        new StringBuilder("LOG::SpamDiaryActivity::SetNonSpamButtonClick()::Exception1:"));
            }
        }

        // Runs even when the block above failed, because it sits outside the try.
        database.addNewNumber(address);
        ContentValues values = new ContentValues();
        values.put("address", address);
        // The decoded text is preferred, with a fall back to the encoded form when it is empty.
        values.put("body", fullDetail.decodedData.length() > 0 ? fullDetail.decodedData : fullDetail.encodedData);

        long time = System.currentTimeMillis();
        // The restored message gets the current time, not the time it was first received.
        values.put("date", Long.valueOf(time));

        long threadId = AnimationBase.getThreadId(getApplicationContext(), address);
        // thread_id is set only for a positive id, so the provider picks the thread otherwise.
        if (threadId > 0L) {
            values.put("thread_id", Long.valueOf(threadId));
        }

        Uri uri2 = null;
        // Tries the inbox first, then the base sms URI, then sent; an exception from the third
        // insert is not caught here.
        try {
            uri2 = getContentResolver().insert(
                    Uri.parse("content://sms/inbox"), values);
        } catch (Exception e) {
            try {
                uri2 = getContentResolver().insert(smsUri, values);
            } catch (Exception e2) {
                uri2 = getContentResolver().insert(
                        Uri.parse("content://sms/sent"), values);
            }
        }

        boolean success = true;
        // A null URI or one ending in /0 under any of the three targets counts as a failed insert.
        if (uri2 == null || uri2.toString().equals("content://sms/inbox/0")
                || uri2.toString().equals("content://sms/0")
                || uri2.toString().equals("content://sms/sent/0")) {
            success = false;
        }

        if (success) {
            AppUtils2.showToast(1, getApplicationContext(),
                    getString(AppStringRes.notity_restore_sms_success));
            AppUtils2.writeDebugLog("Khoi phuc thanh cong URI: " + uri2.toString());
            // The database row is deleted only on success; on failure it stays in the database.
            smsDatabase.deleteEntry(selectedEntry);
        } else {
            AppUtils2.showToast(1, getApplicationContext(),
                    getString(AppStringRes.notify_restore_sms_failed));
            AppUtils2.writeDebugLog("Khoi phuc khong thanh cong URI: " + uri2);
        }
        database.close2();

        // After restoring, the count is refreshed and a RestoreRunnable in mode 1 starts.
        remainingCount = smsDatabase.count();
        Thread thread3 = new Thread(new RestoreRunnable(this, 1));
        thread3.start();

        // The entry leaves the visible list whether or not the insert succeeded.
        adapter.remove(selectedEntry);
        adapter.notifyDataSetChanged();
        /**
         * Reset default sms provider if current is bms
         */
        if (!appSettings.getBuildBphone(false)) {
            final String packageName = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
            final String myPackageName = getApplicationContext().getPackageName();

            // When this package is the default SMS app, the user is asked to hand the role back,
            // through DefaultSmsPromptListener.
            if (packageName.equals(myPackageName)) {
                AppUtils2.showDialogWithListener(this, "", getString(AppStringRes.reset_default_sms_app), new DefaultSmsPromptListener(this, 0));
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 122:
            // Any result other than RESULT_OK re-issues the change-default request with the same
            // code, so the prompt keeps returning until it is accepted.
            if (resultCode != RESULT_OK) {
                Intent intentChangeDefaultSMS = new Intent(
                        Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intentChangeDefaultSMS.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, ConfigFileManager.basePath);
                startActivityForResult(intentChangeDefaultSMS, 122);
            }
            break;
        case 121:
            // Writing to the SMS provider needs the default-SMS role, so the restore runs only
            // when this package holds it; otherwise a failure toast appears. The case falls
            // through into the empty default.
            String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(
                    SpamDiaryActivity.this.getApplicationContext());
            if (defaultSmsApp.equals(getPackageName())) {
                SpamDiaryActivity.this.restoreCurrentSms(SpamDiaryActivity.this);
            } else {
                Toast.makeText(getApplicationContext(),
                        "Phục hồi tin nhắn thất bại", Toast.LENGTH_LONG).show();
            }
        default:
            break;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onKeyDown(int key, KeyEvent event) {

        return super.onKeyDown(key, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

}
