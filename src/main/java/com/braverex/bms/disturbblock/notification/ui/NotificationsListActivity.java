package com.braverex.bms.disturbblock.notification.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppPreferences;
import unnamed.BackgroundTask3;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.LocalBroadcastHelper;
import unnamed.MultiActionReceiver;
import unnamed.MultiTypeRowAdapter;
import unnamed.NotificationBlockDb;
import unnamed.NotificationBlockItem;
import unnamed.NotificationsClickListener;
import unnamed.NotificationsLoadCallback;
import unnamed.R;
import unnamed.StringIds2;

/**
 * Lists the notifications that disturb-block took from the status bar, newest first. Tapping one
 * opens it with the intent it was posted with and takes it off the list; the screen can also clear
 * the list and switch disturb-block on or off.
 */
public class NotificationsListActivity extends Activity implements NotificationsLoadCallback {
    /** Content intents of blocked notifications, by their row id in notification_block. */
    public static HashMap pendingIntents = new HashMap();
    public static HashMap packageCache = new HashMap();
    /** Blocked notifications counted in the summary notification (id 9999). */
    public static ArrayList blockedNotifications = new ArrayList();

    /** The rows shown; items and notificationItems are the same list. */
    public ArrayList notifications = new ArrayList();
    public ArrayList items = notifications;
    public ArrayList notificationItems = notifications;
    public MultiTypeRowAdapter adapter;
    public ListView notificationList;
    /** Shown when the list is empty; emptyView is the same view. */
    public View emptyLayout;
    public View emptyView;
    /** The delete-all button; actionLayout is the same view. */
    public View actionLayout;
    public View deleteAllButton;
    public ProgressDialog progressDialog;
    public NotificationBlockDb notificationBlockDb;
    public Context appContext;
    public MultiActionReceiver updateReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        notificationBlockDb = NotificationBlockDb.getInstance(appContext);
        setTitle(getString(R.string.disturb_block_notification_list_block));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        Switch stateSwitch = new Switch(this);
        stateSwitch.setText(getString(R.string.disturb_block_notification_on_off));
        stateSwitch.setChecked(AppPreferences.getInstance(appContext).getBoolean("STATE_ON_OFF_DISTURB_BLOCK", true));
        stateSwitch.setOnClickListener(new NotificationsClickListener(this, 2));
        root.addView(stateSwitch);

        notificationList = new ListView(this);
        root.addView(notificationList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView empty = new TextView(this);
        empty.setText(getString(StringIds2.empty_list_2));
        emptyLayout = empty;
        emptyView = empty;
        root.addView(empty);

        Button deleteAll = new Button(this);
        deleteAll.setText(getString(StringIds2.button_delete));
        deleteAll.setOnClickListener(new NotificationsClickListener(this, 0));
        actionLayout = deleteAll;
        deleteAllButton = deleteAll;
        root.addView(deleteAll);
        setContentView(root);

        // The list stays hidden until the loader finds rows.
        notificationList.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);

        adapter = new MultiTypeRowAdapter(this, LayoutIds.row_item_block_notification, notifications);
        notificationList.setAdapter(adapter);
        notificationList.setOnItemClickListener(new ItemClickDispatcher(this, 9));

        // New rows stored by the notification listener arrive through this local broadcast.
        updateReceiver = new MultiActionReceiver(this, 3);
        LocalBroadcastHelper.getInstance(appContext).registerReceiver(updateReceiver, new IntentFilter("update_listview"));

        new BackgroundTask3(3, this, this).execute();
    }

    /**
     * A notification that was opened from the list is removed from the store and the list.
     */
    public final void onNotificationClicked(NotificationBlockItem item) {
        NotificationBlockDb.ensureDatabase();
        try {
            NotificationBlockDb.database.delete("notification_block", "id = ?", new String[]{String.valueOf(item.id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        pendingIntents.remove(item.id);
        notifications.remove(item);
        adapter.notifyDataSetChanged();
        if (notifications.isEmpty()) {
            notificationList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            deleteAllButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        LocalBroadcastHelper.getInstance(appContext).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
}
