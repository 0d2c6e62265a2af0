/*
 * Lists past scan sessions from the VirusDiaryHelper singleton through a MultiTypeRowAdapter bound
 * to the items list. It also posts the app's status presence in one of two ways, depending on a
 * build flag. In the first, AppUtils2 sets a status bar header. In the second, it posts its own
 * ongoing custom notification and refreshes widgets. onCreate wires the banner buttons, empty view
 * and scroll listener, and may start a background runnable. onResume starts a DataLoadTask2 every
 * time, so the list is reloaded whenever the screen comes back to the front.
 */
package com.braverex.antivirus;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.braverex.ui.activity.BMSActivity;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BackgroundScanRunnable;
import unnamed.BannerClickListener;
import unnamed.DataLoadTask2;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.LayoutIds4;
import unnamed.ListScrollListener;
import unnamed.MultiTypeRowAdapter;
import unnamed.NotificationBuilderCompat;
import unnamed.ScanStrings;
import unnamed.StringIds2;
import unnamed.VirusDiaryHelper;
import unnamed.ViewIds2;

public class ScanDiary extends Activity {
    public ListView recentScanLv;
    /**
     * Created in onCreate before the adapter and handed to it, so the adapter and this activity
     * share the same list instance.
     */
    public ArrayList items = null;
    public VirusDiaryHelper database = null;
    public MultiTypeRowAdapter adapter;
    public int selectedPosition = -1;
    public boolean onResumePending = false;
    public int scrollState = 0;

    public AppPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds4.scan_diary);

        // The singleton is obtained with the application context, not the activity, so it does not
        // keep this screen alive.
        this.database = VirusDiaryHelper.getInstance(this.getApplicationContext());
        this.items = new ArrayList();
        // Each row uses the row_scan layout, and this activity is passed twice, as both context
        // and owner.
        this.adapter = new MultiTypeRowAdapter(this, this,
                LayoutIds4.row_scan, this.items, 3);

        AppPreferences appPreferences = AppPreferences
                .getInstance(this.getApplicationContext());
        // When the flag is set, AppUtils2 handles the status bar presence. Otherwise this activity
        // builds and posts the notification itself.
        if (appPreferences.getBuildBphone(Boolean.FALSE)) {
            final Intent intent = new Intent();
            intent.setClassName(this, "com.braverex.ui.activity.BMSActivity");
            // This branch starts BMSActivity in a new task, while the other branch uses
            // SINGLE_TOP, which reuses an instance already on top of the stack.
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY",
                    true);

            AppUtils2.setStatusBarHeader(
                    this.getApplicationContext(), intent,
                    this.getString(StringIds2.phone),
                    this.getString(StringIds2.is_protected), "");
        } else {
            final Intent intent = new Intent();
            intent.setClassName(this, "com.braverex.ui.activity.BMSActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY",
                    true);
            // Request code 0 is used for the pending intent that opens BMSActivity when the
            // notification is tapped.
            final PendingIntent pendingIntent = AppUtils2.getActivityPendingIntent(0,
                    this, intent);

            final RemoteViews view = new RemoteViews(this.getPackageName(),
                    LayoutIds.notify);
            view.setImageViewResource(ViewIds2.imagenotify,
                    DrawableIds.icon_bms_notify);
            view.setTextViewText(ViewIds2.textnotify,
                    this.getString(StringIds2.version));
            view.setTextViewText(ViewIds2.texttitnotify,
                    this.getString(StringIds2.title));

            Notification notification;
            // From Android O on, a channel must exist before posting, so it is ensured first.
            // Older releases set the deprecated Notification fields directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppUtils2.ensureNotificationChannel(this);
                notification = NotificationBuilderCompat
                        .create(this.getApplicationContext())
                        .setSmallIcon(DrawableIds.ic_notify_small)
                        .setContentIntent(pendingIntent).setCustomContentView(view)
                        .build();
                // Assigning flags replaces whatever the builder set. FLAG_ONGOING_EVENT keeps the
                // user from swiping the notification away.
                notification.flags = Notification.FLAG_ONGOING_EVENT;
            } else {
                notification = new Notification();
                notification.contentView = view;
                notification.contentIntent = pendingIntent;
                notification.icon = DrawableIds.ic_notify_small;
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                // Minimum priority applies only before O; on newer releases the importance comes
                // from the channel instead.
                notification.priority = Notification.PRIORITY_MIN;
            }
            // Secret visibility hides the notification on a secure lock screen.
            notification.visibility = Notification.VISIBILITY_SECRET;
            final NotificationManager manager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id means reopening this screen replaces the same notification instead of
            // stacking a new one.
            manager.notify(1411, notification);

            // The shared static status text is set to the version string before the widgets are
            // refreshed with BMSActivity as the target class.
            AppUtils2.statusText = this.getString(StringIds2.version);
            AppUtils2.updateWidget(this.getApplicationContext(),
                    BMSActivity.class);
        }

        final Button buttonBackHome = this.findViewById(ViewIds2.b_banner_bms_logo);
        // Both banner controls use the same listener class, told apart by code 1 here and code 0
        // for the back button.
        buttonBackHome.setOnClickListener(new BannerClickListener(this, 1));

        final TextView titlePage = this.findViewById(ViewIds2.tv_banner_bms_back_title);
        titlePage.setText(this.getString(ScanStrings.scan_diary));

        final ImageButton backBMS = this.findViewById(ViewIds2.ib_banner_bms_back_back);
        backBMS.setOnClickListener(new BannerClickListener(this, 0));

        final TextView empty = this.findViewById(android.R.id.empty);
        empty.setText(this.getString(StringIds2.empty_list));

        this.recentScanLv = this.findViewById(ViewIds2.lv_listview_layout_content);
        this.recentScanLv.setAdapter(adapter);
        // The list shows this TextView instead of rows while the adapter reports zero items.
        this.recentScanLv.setEmptyView(empty);
        // Blocking descendant focus stops focusable widgets inside a row from taking focus, so
        // taps still reach the list row.
        this.recentScanLv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.recentScanLv.setOnScrollListener(new ListScrollListener(this));

        // Only while MoreInfomationAboutMalware.isVisible is set, runnable code 26 runs on its own
        // thread, off the UI thread.
        if (MoreInfomationAboutMalware.isVisible) {
            new Thread(
                    new BackgroundScanRunnable(ScanDiary.this, 26))
                    .start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new task is built on every resume, so returning from another screen repeats the load.
        final DataLoadTask2 task = new DataLoadTask2(this);
        task.execute();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The debug log line is written only when the build-log preference is true.
        if (AppPreferences.getInstance(this.getApplicationContext()).getBuildLog(Boolean.FALSE)) {
            AppUtils2.writeDebugLog("LOG::ScanDiary::onStart()");
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items leaves the options menu empty.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
