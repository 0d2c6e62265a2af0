/*
 * Builds a list of installed apps for one privacy category, chosen by the integer "type_show" read
 * from AppPreferences. onCreate wires the back button and the row click handler, creates the
 * adapter over listItem, and then a switch fills listItem. Category 7 is filled from stored
 * traffic entries. Categories 1 to 5 are filled by scanning non-system installed packages for the
 * permissions they request. Each matched app becomes one AppItem2 carrying its label, icon,
 * package name and a description line. Categories 1 to 5 stop early once their count reaches the
 * matching positive limit field on ScanActivity, and all of this work finishes inside onCreate.
 */
package com.braverex.privacy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionClickListener4;
import unnamed.AppItem2;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.IdRes;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutRes;
import unnamed.LayoutRes2;
import unnamed.MultiTypeRowAdapter;
import unnamed.ScanActivity;
import unnamed.StringResIds;
import unnamed.TrafficEntry;
import unnamed.TrafficStatsDatabase;

public class PrivacyActivity extends Activity {

	/**
	 * Rows shown by the list; handed to the adapter in onCreate and then filled in place by the
	 * switch.
	 */
	public ArrayList listItem = null;

	public MultiTypeRowAdapter adapter;
	
	@Override
	public final void onStart() {
		super.onStart();
	}

	/** Called when the activity is first created. */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById call below depends on this layout being set first; without it the
		// lookups return null.
		setContentView(LayoutRes2.privacy);

		ImageButton ibClose = (ImageButton) findViewById(IdRes.ib_banner_bms_back_back);
		ibClose.setOnClickListener(new ActionClickListener4(this, 14));

		
		// Created before the adapter because the adapter is built over this same list.
		listItem = new ArrayList();
		
		
		adapter = new MultiTypeRowAdapter(this, this,
				LayoutRes.row_main_bms_2, listItem,5);

		ListView listPackage = (ListView) findViewById(IdRes.lv_listview_layout_content);
		listPackage.setAdapter(adapter);
		listPackage.setOnItemClickListener(new ItemClickDispatcher(this, 11));
		
		AppPreferences prefType = AppPreferences.getInstance(getApplicationContext());
		
		// The default of 0 matches no case, as does any value other than 1, 2, 3, 4, 5 or 7; the
		// title then keeps its layout text and the list stays empty.
		int typeShow = prefType.getInt("type_show", 0);
		
		TextView tvTypeShow = (TextView) findViewById(IdRes.tv_banner_bms_back_title);

		switch (typeShow) {
		case 7:
			
			tvTypeShow.setText(getString(StringResIds.mobile_data_title));
			
			// The outer try means any failure other than a missing package ends this listing
			// silently, keeping the rows already added.
			try {
				TrafficStatsDatabase dbTraffic = TrafficStatsDatabase
						.getInstance(PrivacyActivity.this);
				ArrayList traffic = dbTraffic.getAllEntries();
				
				// A null result means there are no traffic records; returning leaves the list
				// empty, and nothing follows the switch anyway.
				if(traffic == null)return;
				
				for (Iterator iterator = traffic.iterator(); iterator
						.hasNext();) {
					TrafficEntry tTrafficEntry = (TrafficEntry) iterator.next();
					
					AppItem2 appItem = new AppItem2();
					PackageManager pm = getApplicationContext()
							.getPackageManager();
					try {
						// Entries with no traffic in either direction are skipped; an entry with 0
						// uploaded and 500 downloaded is still listed.
						if (tTrafficEntry.downloaded > 0 || tTrafficEntry.uploaded > 0) {

							String packageName = tTrafficEntry.packageName;
							// Throws NameNotFoundException when the recorded package is no longer
							// installed; the inner catch skips only that entry and the loop goes
							// on.
							PackageInfo pi = pm.getPackageInfo(packageName, 0);
							
							// Builds the up label, the formatted upload size, " - ", the down
							// label and the formatted download size.
							appItem.description = getString(StringResIds.up)
									+ " "
									+ AppState
											.formatSize(tTrafficEntry.uploaded)
									+ " - "
									+ getString(StringResIds.down)
									+ " "
									+ AppState
											.formatSize(tTrafficEntry.downloaded);
							
							appItem.name = pi.applicationInfo.loadLabel(pm)
									.toString();
							appItem.icon = pi.applicationInfo
									.loadIcon(pm);
							appItem.packageName = packageName;
							listItem.add(appItem);
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
			}
			break;

		case 3:
			tvTypeShow.setText(getString(StringResIds.security_risk));
			try {
				PackageManager pm = getPackageManager();
				List lstPkgInfo = pm
						.getInstalledPackages(PackageManager.GET_PERMISSIONS);
				
				
				int count = 0;
				for (Iterator iterator = lstPkgInfo.iterator(); iterator.hasNext();) {
					AppItem2 appItem = new AppItem2();
					PackageInfo pi = (PackageInfo)iterator.next();
					// Keeps only packages whose FLAG_SYSTEM bit is clear and that are not excluded
					// by label or by one of three fixed package names.
					if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
							&& !pi.applicationInfo.loadLabel(pm).toString()
									.equals("Bkav Pro")
							&& !pi.packageName.equals("com.braverex.bpb.main")
							&& !pi.packageName.equals("bkav.android.btalk")
							&& !pi.packageName.equals("com.braverex.main")) {
						String[] requestedPermissions = pi.requestedPermissions;

						// A package that requests no permissions has a null array and gets no row,
						// but it still reaches the limit check below.
						if (requestedPermissions != null) {
							for (String permission : requestedPermissions) {
								// The first matching permission adds the app, and the break stops
								// the scan, so an app asking for both READ_SMS and SEND_SMS still
								// gets one row.
								if (permission
										.equals("android.permission.SEND_SMS")
										|| permission
												.equals("android.permission.READ_SMS")
										|| permission
												.equals("android.permission.RECEIVE_SMS")
										|| permission
												.equals("android.permission.WRITE_SMS")) {
									appItem.description = "Version: " + pi.versionName;
									appItem.name = pi.applicationInfo
											.loadLabel(pm).toString();
									appItem.icon = pi.applicationInfo.loadIcon(pm);
									listItem.add(appItem);
									count++;

									appItem.packageName = pi.packageName;
									break;
								}
							}
						}
						// With a limit of 2, adding the second app makes count 2 and the outer
						// loop stops. A limit of 0 or less means no cap, and the check runs only
						// for packages that pass the filter above.
						if (ScanActivity.securityRiskLimit > 0) {
							if (count >= ScanActivity.securityRiskLimit) {
								break;
							}
						}
					}
				}
				
				// Makes the list redraw with the rows added by this case.
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
			}
			break;
		case 1:
			tvTypeShow.setText(getString(StringResIds.track_number_title));
			// pm, pkgApps and packageManager are declared in the switch's scope, so cases 2, 4 and
			// 5 assign them again instead of declaring new ones.
			PackageManager pm = getPackageManager();

			// GET_PERMISSIONS is needed so that requestedPermissions is filled in for each
			// PackageInfo.
			List pkgApps = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
			PackageManager packageManager = pm;
			
			int i = 0;
			for (Iterator iterator = pkgApps.iterator(); iterator.hasNext();) {
				AppItem2 appItem = new AppItem2();
				PackageInfo pi = (PackageInfo)iterator.next();
				if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
						&& !pi.applicationInfo.loadLabel(packageManager)
								.toString().equals("Bkav Pro")
						&& !pi.packageName.equals("com.braverex.bpb.main")
						&& !pi.packageName.equals("bkav.android.btalk")
						&& !pi.packageName.equals("com.braverex.main")) {

					String[] requestedPermissions = pi.requestedPermissions;

					if (requestedPermissions != null) {
						for (String permission : requestedPermissions) {
							// Either location permission is enough; the break keeps the app to one
							// row.
							if (permission
									.equals("android.permission.ACCESS_FINE_LOCATION")
									|| permission
											.equals("android.permission.ACCESS_COARSE_LOCATION")) {
								appItem.description = "Version: " + pi.versionName;
								appItem.name = pi.applicationInfo.loadLabel(
										packageManager).toString();
								appItem.icon = pi.applicationInfo
										.loadIcon(packageManager);
								listItem.add(appItem);
								i++;

								appItem.packageName = pi.packageName;
								break;
							}
						}
					}

					// With a limit of 3, the loop stops right after the third location app is
					// added; a limit of 0 or less lists every match.
					if (ScanActivity.trackNumberLimit > 0) {
						if (i >= ScanActivity.trackNumberLimit) {
							break;
						}
					}
				}
			}
			break;

		case 2:
			tvTypeShow.setText(getString(StringResIds.info_number_title));
			// Reuses the variables declared in case 1.
			pm = getPackageManager();			
			
			pkgApps = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
			packageManager = pm;
			
			int j = 0;
			for (Iterator iterator = pkgApps.iterator(); iterator.hasNext();) {
				AppItem2 appItem = new AppItem2();
				PackageInfo pi = (PackageInfo)iterator.next();
				if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
						&& !pi.applicationInfo.loadLabel(packageManager)
								.toString().equals("Bkav Pro")
						&& !pi.packageName.equals("com.braverex.bpb.main")
						&& !pi.packageName.equals("bkav.android.btalk")
						&& !pi.packageName.equals("com.braverex.main")) {
					String[] requestedPermissions = pi.requestedPermissions;

					if (requestedPermissions != null) {
						for (String permission : requestedPermissions) {
							// Either of these two permissions marks the app, and the break keeps
							// it to one row.
							if (permission.equals("android.permission.READ_OWNER_DATA")
									|| permission.equals("android.permission.READ_PHONE_STATE")) {
								appItem.description = "Version: " + pi.versionName;
								appItem.name = pi.applicationInfo.loadLabel(
										packageManager).toString();
								appItem.icon = pi.applicationInfo
										.loadIcon(packageManager);
								listItem.add(appItem);
								j++;

								appItem.packageName = pi.packageName;
								break;
							}
						}
					}

					// Caps the list at ScanActivity.infoNumberLimit rows when that limit is
					// positive.
					if (ScanActivity.infoNumberLimit > 0) {
						if (j >= ScanActivity.infoNumberLimit) {
							break;
						}
					}
				}
			}
			break;

		case 4:
			tvTypeShow.setText(getString(StringResIds.contacts_number_title));
			pm = getPackageManager();
			
			pkgApps = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
			packageManager = pm;
			
			int k = 0;
			for (Iterator iterator = pkgApps.iterator(); iterator.hasNext();) {
				AppItem2 appItem = new AppItem2();
				PackageInfo pi = (PackageInfo)iterator.next();
				
				
				if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
						&& !pi.applicationInfo.loadLabel(packageManager)
								.toString().equals("Bkav Pro")
						&& !pi.packageName.equals("com.braverex.bpb.main")
						&& !pi.packageName.equals("bkav.android.btalk")
						&& !pi.packageName.equals("com.braverex.main")) {

					String[] requestedPermissions = pi.requestedPermissions;

					if (requestedPermissions != null) {
						for (String permission : requestedPermissions) {
							// Read or write access to contacts is enough to list the app once.
							if (permission.equals("android.permission.READ_CONTACTS")
									|| permission.equals("android.permission.WRITE_CONTACTS")) {
								appItem.description = "Version: " + pi.versionName;
								appItem.name = pi.applicationInfo.loadLabel(
										packageManager).toString();
								appItem.icon = pi.applicationInfo
										.loadIcon(packageManager);
								listItem.add(appItem);
								k++;

								appItem.packageName = pi.packageName;
								break;
							}
						}
					}

					// Caps the list at ScanActivity.contactsNumberLimit rows when that limit is
					// positive.
					if (ScanActivity.contactsNumberLimit > 0) {
						if (k >= ScanActivity.contactsNumberLimit) {
							break;
						}
					}
				}
			}
			
			break;

		case 5:
			tvTypeShow.setText(getString(StringResIds.track_call_number_title));
			pm = getPackageManager();		
			
			pkgApps = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
			packageManager = pm;
			
			int l = 0;
			for (Iterator iterator = pkgApps.iterator(); iterator.hasNext();) {
				AppItem2 appItem = new AppItem2();
				
				
				PackageInfo pi = (PackageInfo)iterator.next();
				if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					String packageName = pi.packageName;
					// Uses its own exclusion list, which includes this app's own package and many
					// fixed package names, and does no label check, unlike cases 1 to 4.
					if (!packageName.equals(getApplicationContext()
							.getPackageName().toString())
							&& !packageName.equals("com.viber.voip")
							&& !packageName.equals("com.handcent.nextsms")
							&& !packageName.equals("com.facebook.orca")
							&& !packageName.equals("com.skype.raider")
							&& !packageName.equals("com.jb.gosms")
							&& !packageName.equals("mp3.zing.vn")
							&& !packageName.equals("com.netqin.ps")
							&& !packageName.equals("com.google.android.apps.plus")
							&& !packageName
									.equals("com.sonyericsson.trackid")
							&& !packageName.equals("bkav.android.launcher")
							&& !packageName
									.equals("com.truonghau.supercontact")
							&& !packageName.equals("bkav.android.contacts")
							&& !packageName
									.equals("org.microemu.android.se.appello.lp.WisepilotSE")
							&& !packageName.equals("com.braverex.bpb.main")
							&& !packageName.equals("bkav.android.btalk")
							&& !packageName.equals("com.braverex.main")
							&& !packageName
									.equals("com.sonyericsson.extras.smarttags")
							&& !packageName.equals("com.facebook.katana")
							&& !packageName.equals("com.zing.zalo")) {
						String[] requestedPermissions = pi.requestedPermissions;
						if (requestedPermissions != null) {
							// The counters start at zero for each package, so matches never carry
							// over from one app to the next.
							int privilegedCount = 0;
							int phoneAudioCount = 0;
							int callPhoneCount = 0;
							for (String permission : requestedPermissions) {
								if (permission
										.equals("android.permission.CALL_PRIVILEGED")) {
									privilegedCount++;
								}

								if (permission
										.equals("android.permission.READ_PHONE_STATE")
										|| permission
												.equals("android.permission.RECORD_AUDIO")) {
									phoneAudioCount++;
								}

								if (permission
										.equals("android.permission.CALL_PHONE")) {
									callPhoneCount++;
								}

								// Runs after each permission, so the app is added as soon as
								// CALL_PRIVILEGED or CALL_PHONE appears, or after a second entry
								// matching READ_PHONE_STATE or RECORD_AUDIO. For the permissions
								// [READ_PHONE_STATE, INTERNET, RECORD_AUDIO], phoneAudioCount goes
								// 1, 1, 2, and the app is added at the third entry. An app holding
								// only READ_PHONE_STATE is not listed.
								if (privilegedCount == 1 || phoneAudioCount == 2 || callPhoneCount == 1) {
									appItem.description = "Version: " + pi.versionName;
									appItem.name = pi.applicationInfo.loadLabel(
											packageManager).toString();
									appItem.icon = pi.applicationInfo
											.loadIcon(packageManager);
									listItem.add(appItem);
									l++;

									appItem.packageName = pi.packageName;
									break;
								}
							}
						}

						// Stops the whole scan once l reaches a positive
						// ScanActivity.trackCallNumberLimit; this check runs only for non-system
						// packages that are not excluded.
						if (ScanActivity.trackCallNumberLimit > 0) {							
							if (l >= ScanActivity.trackCallNumberLimit) {
								break;
							}
						}
					}
				}
			}
			break;
		}
	}
}
