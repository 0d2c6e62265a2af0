/*
 * Shows the blocked notifications stored in a local SQLite table, newest first, then starts
 * AppLockService with a notification-lock extra. onCreate reads the rows of the Notifications
 * table into BlockedNotificationItem objects and keeps them in the notifications field. It
 * attaches a MultiTypeRowAdapter and an item click listener only when at least one row was read.
 * The back and clear-all buttons use one listener class, told apart by the integer passed with the
 * activity. onResume hands the application context to AppUtils.onActivityResumed.
 */
package com.braverex.safebox.applock.notification;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braverex.safebox.applock.AppLockService;

import java.util.ArrayList;

import unnamed.BlockNotificationClickListener;
import unnamed.AppDatabaseHelper;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BlockedNotificationItem;
import unnamed.CommonViewIds;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiTypeRowAdapter;
import unnamed.ViewIds;

public class BlockNotificationActivity extends AppCompatActivity {
	public static final int defaultMode;
	public ArrayList notifications;
	public MultiTypeRowAdapter adapter;
	public ListView listView;
	public ImageView clearAllButton;

	static {
		defaultMode = 0;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Passing 0 for both animations turns off the entry transition for this screen.
		overridePendingTransition(0, 0);
		setContentView(LayoutIds.activity_block_notification);
		((ImageButton) findViewById(CommonViewIds.ib_banner_bms_back_back)).setOnClickListener(new BlockNotificationClickListener(this, 0));
		// The returned helper is not kept; the query below goes through the static notificationDb
		// field instead.
		AppDatabaseHelper.getNotificationHelper(getApplicationContext());
		// Load the blocked notifications, newest first
		ArrayList list = new ArrayList<>();
		Cursor cursor = null;
		try {
			AppDatabaseHelper.openNotificationDb();
			// The getString/getLong/getBlob indexes 0 to 4 below follow the order of this SELECT
			// list, so reordering the columns would shift package, title, content, time and icon.
			cursor = AppDatabaseHelper.notificationDb.rawQuery("SELECT Notification_Package_Name, Notification_Title, Notification_Content, Notification_Time, Notification_Icon FROM Notifications ORDER BY Notification_Time DESC", null);
			while (cursor.moveToNext()) {
				BlockedNotificationItem item = new BlockedNotificationItem();
				item.packageName = cursor.getString(0);
				item.title = cursor.getString(1);
				item.content = cursor.getString(2);
				item.time = cursor.getLong(3);
				// The icon decode has its own try, so a bad blob loses only that row's icon and
				// the row is still added with icon left at its default.
				try {
					item.icon = AppUtils2.decodeBitmap(cursor.getBlob(4));
				} catch (Exception e) {
					e.printStackTrace();
				}
				list.add(item);
			}
		} catch (Exception e) {
			// a failed query keeps whatever was read so far
		} finally {
			// cursor stays null when opening the database or running the query throws, hence the
			// check before closing.
			if (cursor != null) {
				cursor.close();
			}
		}
		this.notifications = list;
		this.listView = (ListView) findViewById(CommonViewIds.lv_listview_layout_content);
		this.clearAllButton = (ImageView) findViewById(ViewIds.iv_activity_block_notification_clear_all);
		// With an empty list no adapter or click listener is set and adapter stays null, so any
		// code using adapter must allow for that.
		if (!this.notifications.isEmpty()) {
			this.adapter = new MultiTypeRowAdapter(getApplicationContext(), LayoutIds.row_item_block_notification, this.notifications);
			this.listView.setAdapter(this.adapter);
			this.listView.setOnItemClickListener(new ItemClickDispatcher(this, 16));
		}
		((TextView) findViewById(CommonViewIds.tv_banner_bms_back_title)).setText(getString(LockStringIds.setting_title_lock_notification));
		// The clear-all button is shown and wired whether or not any notification was loaded.
		this.clearAllButton.setVisibility(View.VISIBLE);
		this.clearAllButton.setOnClickListener(new BlockNotificationClickListener(this, 1));
		((ImageView) findViewById(CommonViewIds.b_banner_bms_back_on_off)).setVisibility(View.GONE);
		// startService runs each time this screen is created, delivering the extra to the
		// service's onStartCommand.
		Intent intent = new Intent(this, AppLockService.class);
		intent.putExtra("extra_lock_notification", true);
		startService(intent);
	}

	@Override
	public final void onResume() {
		super.onResume();
		AppUtils.onActivityResumed(getApplicationContext());
	}
}
