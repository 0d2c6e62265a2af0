/*
 * Lists the apps found in the iptable database, one expandable group per uid. Each group shows the
 * app's name, icon, upload and download totals, and the remote IPs recorded for that uid. onCreate
 * sets up the database helper and then calls loadAppList. loadAppList runs the grouped query,
 * builds AppItem groups with ChildItem children, and binds them through a ConnectionAdapter with
 * every group expanded. The grouped cursor is kept in a field and closed in onDestroy. The three
 * buttons get NetworkMonitorClickListener instances with modes 0 to 2.
 */
package com.braverex.networkmoniter;

import android.app.Activity;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppDatabaseHelper;
import unnamed.AppItem;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils2;
import unnamed.ButtonIdRes;
import unnamed.ChildClickListener;
import unnamed.ChildItem;
import unnamed.ConnectionAdapter;
import unnamed.DrawableRes;
import unnamed.EmptyGroupCollapseListener;
import unnamed.EmptyGroupExpandListener;
import unnamed.IpRecord;
import unnamed.LayoutRes2;
import unnamed.NetworkMonitorClickListener;
import unnamed.StringResources;
import unnamed.ViewIds2;

public class Networkmoniter extends Activity {
	public AppDatabaseHelper dbHelper;
	/**
	 * Holds the per-uid cursor from the latest loadAppList; it is closed only in onDestroy.
	 */
	public Cursor cursor = null;

	public ConnectionAdapter adapter;
	/**
	 * Raw list of AppItem groups given to the adapter.
	 */
	public ArrayList groups;
	public ExpandableListView expandableList;

	public final void loadAppList() {
		boolean isEmpty;
		SQLiteDatabase db = null;
		// Returns one row per uid, ordered from the highest uid down; column 1 is the uid and
		// column 2 is its row count.
		cursor = dbHelper.getReadableDatabase().rawQuery(
				"SELECT rowid as _id,uid,count(id) FROM 'iptable' group by uid  order by uid DESC",
				null);

		{
			try {
				// Reopens the shared static ipDb when it is null or closed. Any failure is
				// swallowed, and the count query below then uses whatever ipDb holds.
				db = AppDatabaseHelper.ipDb;

				if ((db == null) || (db.isOpen() == false)) {
					AppDatabaseHelper.ipDb = AppDatabaseHelper.ipHelper.getWritableDatabase();
				}
			} catch (Exception e) {

			}
			Cursor countCursor = AppDatabaseHelper.ipDb.rawQuery("select count(*) from iptable ", null);
			countCursor.moveToFirst();
			// An empty table only triggers the toast; the list is still built and bound, with no
			// groups.
			isEmpty = (countCursor.getInt(0) > 0) ? false : true;
			countCursor.close();
			if (isEmpty) {
				Toast toast = Toast.makeText(getApplicationContext(), getString(StringResources.no_connection_yet),
						Toast.LENGTH_LONG);
				toast.show();
			}
		}

		expandableList = (ExpandableListView) findViewById(ButtonIdRes.exp_list);
		groups = new ArrayList();

		while (cursor.moveToNext()) {
			AppItem apps = new AppItem();

			int uid = cursor.getInt(1);
			IpRecord ipRecord = new IpRecord(getApplicationContext(), uid);
			String up_size_string = "";
			String down_size_string = "";
			// These are per-uid totals since boot; a value of 0 or TrafficStats.UNSUPPORTED (-1)
			// for both triggers the fallback below.
			long down_size = TrafficStats.getUidRxBytes(ipRecord.uid);
			long up_size = TrafficStats.getUidTxBytes(ipRecord.uid);
			// Fall back to the network stats history when TrafficStats reports nothing for this uid
			if ((down_size <= 0) && (up_size <= 0)) {
				down_size = 0;
				up_size = 0;

				NetworkStatsManager networkStatsManager = (NetworkStatsManager) getSystemService(NETWORK_STATS_SERVICE);

				try {

					// Sums every Wi-Fi history bucket from time 0 until now for this uid; an
					// exception at any step keeps the partial sum reached so far.
					NetworkStats networkStatsHistory = networkStatsManager.queryDetailsForUid(
							ConnectivityManager.TYPE_WIFI, "", 0, System.currentTimeMillis(), uid);
					try {

						do {
							NetworkStats.Bucket bucket = new NetworkStats.Bucket();
							networkStatsHistory.getNextBucket(bucket);
							down_size += bucket.getRxBytes();
							up_size += bucket.getTxBytes();
						} while (networkStatsHistory.hasNextBucket());

					} catch (Exception e) {

					}

				} catch (Exception e) {

				}
			}

			up_size_string = AppState.formatSize(up_size);
			down_size_string = AppState.formatSize(down_size);

			String caption;
			// Uid 0 is labelled "Android System"; for other uids the label comes from the package
			// manager, and an unknown package leaves the label empty.
			if (ipRecord.uid == 0) {
				caption = "Android System";
			} else {
				try {
					PackageManager packageManager = ipRecord.context.getPackageManager();
					caption = packageManager.getApplicationLabel(
							packageManager.getApplicationInfo(ipRecord.getPackageName(), 0)).toString();
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					caption = "";
				}
			}

			apps.label = caption;
			apps.summary = getString(StringResources.up) + " " + up_size_string + "  " + getString(StringResources.down) + " " + down_size_string;

			PackageManager packageManager = ipRecord.context.getPackageManager();
			// The default notification icon stays in place when the package's own icon cannot be
			// found.
			Drawable icon = ipRecord.context.getResources().getDrawable(DrawableRes.icon_bms_notify);
			try {
				icon = packageManager.getApplicationIcon(ipRecord.getPackageName());
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			apps.icon = icon;
			apps.uid = uid;
			apps.packageName = ipRecord.getPackageName();

			ArrayList ipArrayList = new ArrayList();
			Cursor ipCursor = dbHelper.getReadableDatabase().rawQuery(
					"SELECT rowid as _id, remoteIP FROM 'iptable' where uid='" + ipRecord.uid + "'", null);
			while (ipCursor.moveToNext()) {
				ipArrayList.add(Formatter.formatIpAddress(ipCursor.getInt(1)));
			}
			ipCursor.close();

			ArrayList children = new ArrayList();

			// The first child is a heading line ahead of the IPs, so each group has one more child
			// than it has recorded IPs.
			ChildItem item = new ChildItem();
			item.text = getString(StringResources.ip_connect);
			children.add(item);

			for (int k = 0; k < ipArrayList.size(); k++) {
				item = new ChildItem();
				item.text = ipArrayList.get(k).toString();
				children.add(item);
			}

			apps.childrenList = children;

			groups.add(apps);

		}

		adapter = new ConnectionAdapter(Networkmoniter.this, groups);
		expandableList.setAdapter(adapter);

		// Every group starts expanded, so all IPs are visible without tapping.
		for (int j = 0; j < adapter.getGroupCount(); j++) {
			expandableList.expandGroup(j);
		}

		expandableList.setOnChildClickListener(new ChildClickListener(this));

		expandableList.setOnGroupExpandListener(new EmptyGroupExpandListener());

		expandableList.setOnGroupCollapseListener(new EmptyGroupCollapseListener());

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes2.networkmoniter);

		TextView tvBannerBmsBackTitle = (TextView) findViewById(ViewIds2.tv_banner_bms_back_title);
		tvBannerBmsBackTitle.setText(getString(StringResources.access_internet_list_title));

		ImageButton ibBannerBmsBackBack = (ImageButton) findViewById(ViewIds2.ib_banner_bms_back_back);

		ibBannerBmsBackBack.setOnClickListener(new NetworkMonitorClickListener(this, 0));

		// dbHelper must be set before loadAppList, which queries through it.
		dbHelper = AppDatabaseHelper.getIpHelper(getApplicationContext());
		loadAppList();

		Button button = (Button) findViewById(ButtonIdRes.btn_refresh);
		button.setText(getString(StringResources.refresh));
		button.setOnClickListener(new NetworkMonitorClickListener(this, 1));

		button = (Button) findViewById(ButtonIdRes.btn_uninstall);
		button.setText(getString(StringResources.uninstall));
		button.setOnClickListener(new NetworkMonitorClickListener(this, 2));

	}

	@Override
	public final void onStart() {
		Context context = getApplicationContext();
		AppPreferences preferences = AppPreferences.getInstance(context);
		// The lifecycle debug line is written only when the build-log preference is on.
		if (preferences.getBuildLog(false)) {
			AppUtils2.writeDebugLog("LOG::Networkmoniter::onStart()");
		}
		super.onStart();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			// Any exception from closing the cursor is swallowed, so it never disrupts
			// destruction.
			this.cursor.close();
		} catch (Exception e) {

		}
	}
}
