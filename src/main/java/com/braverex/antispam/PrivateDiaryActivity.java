/*
 * Shows stored diary entries from DiaryRepository in a ListView, 20 at a time, working back from
 * the end of the stored range, with a footer progress bar for later loads. onCreate builds the
 * list and adapter and loads the first page on the UI thread. It then either opens the login
 * screen or posts an ongoing notification, and finally starts a background thread. Later pages go
 * through startLoadTask, which hands the shared adapter to a MultiModeLoaderTask; loadEntries
 * keeps the paging position in remainingCount. showPopupMenu shows a toast when nothing is stored,
 * and otherwise a confirmation dialog whose answer goes to a Callback.
 */
package com.braverex.antispam;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.braverex.ui.activity.BMSActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppStringRes;
import unnamed.AppUtils2;
import unnamed.ActionClickListener4;
import unnamed.BackgroundScanRunnable;
import unnamed.BuildCompat;
import unnamed.Callback;
import unnamed.DiaryListAdapter;
import unnamed.DiaryManager;
import unnamed.DiaryRepository;
import unnamed.DrawableRes;
import unnamed.EncodedRecord;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds3;
import unnamed.LayoutRes;
import unnamed.ListScrollListener;
import unnamed.MultiModeLoaderTask;
import unnamed.NotificationBuilderCompat;
import unnamed.StringIds2;
import unnamed.ViewIdConstants;
import unnamed.ViewIds2;

/**
 * Nhật ký mật mã riêng.
 */
public class PrivateDiaryActivity extends Activity {

    public EncodedRecord selectedEntry;

    public ListView listView;
    public DiaryListAdapter adapter = null;
    public MultiModeLoaderTask loadTask;
    /**
     * Starts as an empty list handed to the adapter, then onCreate reassigns it to the first page,
     * whose items are added to the adapter one by one.
     */
    public ArrayList entries = new ArrayList();
    /**
     * Guards startLoadTask: while true, further calls do nothing; that method sets it but never
     * clears it.
     */
    public boolean loading = false;
    /**
     * The value -1 means the store has not been counted yet; otherwise it holds how many stored
     * entries are still unloaded, down to 0.
     */
    public int remainingCount = -1;
    public AppPreferences appSettings;
    public boolean hasPendingLoad = false;
    public int pageIndex = 0;

    public ProgressBar loadMoreProgressBar;

    /**
     * Cancels any previous task before starting a new one, so at most one loader holds the
     * adapter; mode 0 matches the mode the adapter was built with.
     */
    public final void startLoadTask() {
        if (!loading) {
            loading = true;
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            loadTask = new MultiModeLoaderTask(this, adapter, 0);
            loadTask.execute((Void) null, (Void) null, (Void) null);
        }
    }

    /**
     * Pages backwards from the end: with 45 stored entries, the calls request getPage(25, 20),
     * then getPage(5, 20), then getPage(0, 5), leaving remainingCount at 25, 5 and 0; after that,
     * each call requests getPage(0, 0).
     */
    public final ArrayList loadEntries() {
        DiaryManager.instance.refresh();
        hasPendingLoad = false;
        // Counting only on the first call fixes the window to the store size at that moment;
        // entries added later are not seen until remainingCount is reset to -1.
        if (remainingCount == -1) {
            remainingCount = DiaryRepository.count();
        }
        ArrayList entries;
        if (remainingCount > 20) {
            entries = DiaryRepository
                    .getPage(remainingCount - 20, 20);
            remainingCount -= 20;
        } else {
            entries = DiaryRepository.getPage(0, remainingCount);
            remainingCount = 0;
        }

        return entries;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.private_diary_layout);

        // Static field shared with other code; showPopupMenu reads it back.
        DiaryRepository.context = this;
        appSettings = AppPreferences.getInstance(PrivateDiaryActivity.this);
        ImageButton btnBack = (ImageButton) findViewById(ViewIdConstants.back_sms_spam_th);
        btnBack.setOnClickListener(new ActionClickListener4(this, 3));

        TextView tvTitle = (TextView) findViewById(ViewIdConstants.notice_title_textview);
        tvTitle.setText(getString(AppStringRes.notice_private_diary));

        TextView emptyView = (TextView) findViewById(android.R.id.empty);
        listView = (ListView) findViewById(ViewIdConstants.privateDiaryListView);
        hasPendingLoad = false;
        // Inflated against listView with attach set to false, so it gets list layout params but is
        // added only once, as a footer.
        RelativeLayout loadMoreLayout =
                (RelativeLayout) ((LayoutInflater) getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(LayoutRes.load_more_footer, listView, false);

        loadMoreProgressBar =
                loadMoreLayout.findViewById(ViewIdConstants.load_more_progressBar);

        // The footer is added before setAdapter because older Android versions reject
        // addFooterView after an adapter is set; the false argument makes the footer unselectable.
        listView.addFooterView(loadMoreLayout, null, false);
        adapter = new DiaryListAdapter(this, entries, 0);
        listView.setAdapter(adapter);

        // The store is refreshed before counting so the empty-list text matches what loadEntries
        // will read.
        DiaryManager.instance.refresh();
        if (DiaryRepository.count() == 0) {
            emptyView.setText(getString(StringIds2.empty_list));
        } else {
            emptyView.setText("");
        }
        listView.setEmptyView(emptyView);
        listView.setOnScrollListener(new ListScrollListener(this, 2));
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 3));
        entries = loadEntries();

        if (entries != null && entries.size() > 0) {
            for (Iterator iter = entries.iterator(); iter.hasNext();) {
                adapter.add((EncodedRecord) iter.next());
            }
        }

        // When this build flag is set, the login screen opens instead of posting the notification;
        // both paths then reset AppState below.
        if (appSettings.getBuildBphone(false)) {
            AppState.openLoginScreen(getApplicationContext());
        } else {
        /*
         * Đoạn code tạo notify mới
         */
        /* Tạo pendingIntent để start activity khi người dùng click vào notify */
            Intent intentNotify = new Intent();
            // The extra is delivered with FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top
            // gets it through onNewIntent rather than being recreated.
            intentNotify.setClassName(this, "com.braverex.ui.activity.BMSActivity");
            intentNotify.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentNotify.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", true);
            PendingIntent contentIntent = AppUtils2.getActivityPendingIntent(0, this,
                    intentNotify
            );

            RemoteViews contentView = new RemoteViews(getPackageName(), LayoutIds3.notify);
            contentView.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
            contentView.setTextViewText(ViewIds2.textnotify, getString(StringIds2.version));
            contentView.setTextViewText(ViewIds2.texttitnotify, getString(StringIds2.title));

            Notification notification;
            // From API 26, notifications are built through a Builder; the older branch fills the
            // deprecated public fields, hence the SuppressWarnings.
            if (Build.VERSION.SDK_INT >= 26) {
                BuildCompat.prepare();
                Notification.Builder notificationBuilder = NotificationBuilderCompat.newBuilder(
                        getApplicationContext()).setSmallIcon(DrawableRes.ic_notify_small)
                        .setContentIntent(contentIntent)
                        .setCustomContentView(contentView);
                notification = notificationBuilder.build();
                // Plain assignment, so this replaces any flags the builder set rather than adding
                // to them.
                notification.flags = Notification.FLAG_ONGOING_EVENT;
            } else {
                notification = new Notification();
                notification.contentView = contentView;
                notification.contentIntent = contentIntent;
                notification.icon = DrawableRes.ic_notify_small;
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                notification.priority = Notification.PRIORITY_MIN;
            }
            // VISIBILITY_SECRET keeps the notification off the lock screen; posting again with the
            // same id replaces the earlier one.
            notification.visibility = Notification.VISIBILITY_SECRET;
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(
                    1411, notification);

            AppUtils2.statusTextNotification = getString(StringIds2.version);
            AppUtils2.updateWidget(getApplicationContext(), BMSActivity.class);
        }

        // Cleared on both the login and the notification path.
        AppState.savedCode = 0;
        AppState.savedFlag = 0;
        // Kết thúc đoạn code tạo notify mới

        getString(AppStringRes.clear_log);
        getResources().getDrawable(DrawableRes.closebut);

        Thread thread = new Thread(new BackgroundScanRunnable(this, 17));
        thread.start();

    }

    @Override
    public final void onStart() {
        // The debug line is written only when the log build flag is on.
        if (appSettings.getBuildLog(false)) {
            AppUtils2.writeDebugLog("LOG::PrivateDiaryActivity::onStart()");
        }
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Show pop up when user click on nút xóa log
     * 
     * @param v
     */
    public void showPopupMenu(View v) {
        // The count is refreshed first, so an empty store gives the toast and no dialog.
        Context context = DiaryRepository.context;
        DiaryManager.instance.refresh();
        if (DiaryRepository.count() == 0) {
            AppUtils2.showToast(1, getApplicationContext(),
                    getString(StringIds2.empty_list));
        } else {
            AppUtils2.showDialogWithCallback(this, getString(AppStringRes.xoa_logs_scan),
                    new Callback(this, 15));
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

}
