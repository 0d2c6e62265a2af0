/*
 * Builds a list of security warnings. It adds one row when installs from unknown sources are
 * allowed, one when USB debugging is on, and one for each non-system installed app that requests
 * an SMS permission. onCreate sets up the banner and back button, creates the adapter over the
 * items list, attaches it to the ListView and then fills the list through updateThreadListStatus.
 * Every row is an AppInfo placed in the same items list the adapter was given, and the adapter is
 * notified once, after the package scan.
 */
package com.braverex.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener4;
import unnamed.AppInfo;
import unnamed.DrawableIds;
import unnamed.ItemClickDispatcher2;
import unnamed.LayoutIds2;
import unnamed.MultiTypeRowAdapter;
import unnamed.SecurityStringIds;
import unnamed.ViewIds1;
import unnamed.ViewIds2;

public class SecurityWarningActivity extends AppCompatActivity {
    public ArrayList<AppInfo> items = new ArrayList<AppInfo>();
    public MultiTypeRowAdapter adapter;

    public final String blankFirst = "";
    public final String blankSecond = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.security_warning_activity);
        TextView tvTitle = (TextView) findViewById(ViewIds2.tv_banner_bms_back_title);
        tvTitle.setText(getString(SecurityStringIds.security_warning_title));
        ImageButton ibBack = (ImageButton) findViewById(ViewIds2.ib_banner_bms_back_back);
        ibBack.setOnClickListener(new ActionClickListener4(this, 22));

        // The list is re-created before the adapter is built, so the adapter receives this
        // instance. Rows are only ever added to it here, never removed.
        items = new ArrayList<AppInfo>();
        adapter = new MultiTypeRowAdapter(this, this, LayoutIds2.bms_row_security_list,
                items, 10);
        ListView lstThreads = (ListView) findViewById(ViewIds1.lstThreads);
        lstThreads.setAdapter(adapter);

        // List item clicks go to ItemClickDispatcher2 with code 8.
        lstThreads.setOnItemClickListener(new ItemClickDispatcher2(this, 8));

        Context context = getApplicationContext();

        updateThreadListStatus(context);
    }

    private void updateThreadListStatus(Context context) {
        // True only when the INSTALL_NON_MARKET_APPS secure setting equals 1. getInt without a
        // default throws when the setting is missing, and the catch turns that into false.
        boolean allways_scan_before_install;
        try {
            allways_scan_before_install = Settings.Secure.getInt(context.getContentResolver(),
                    android.provider.Settings.Secure.INSTALL_NON_MARKET_APPS) == 1;
        } catch (Exception ex) {
            allways_scan_before_install = false;
        }

        if (allways_scan_before_install) {
            AppInfo appInfo = new AppInfo();
            appInfo.title = getString(SecurityStringIds.unknown_source);
            appInfo.description = getString(SecurityStringIds.unknow_source_note);
            appInfo.icon = getResources().getDrawable(DrawableIds.ic_security_warning);
            appInfo.packageName = "";

            items.add(appInfo);
        }

        boolean enable_usb_debugging;
        try {
            // ADB_ENABLED is read with a default of 0, so a missing setting counts as off. Any
            // other exception also yields false.
            enable_usb_debugging = Settings.Secure.getInt(context.getContentResolver(),
                    android.provider.Settings.Secure.ADB_ENABLED, 0) == 1;
        } catch (Exception ex) {
            enable_usb_debugging = false;
        }

        if (enable_usb_debugging) {
            AppInfo appInfo = new AppInfo();
            appInfo.title = getString(SecurityStringIds.enable_usb_debuging);
            appInfo.description = getString(SecurityStringIds.enable_usb_debuging_note);
            appInfo.icon = getResources().getDrawable(DrawableIds.ic_security_warning);
            appInfo.packageName = "";

            items.add(appInfo);
        }

        try {
            PackageManager pm = getPackageManager();

            // GET_PERMISSIONS makes each PackageInfo carry its requestedPermissions array, which
            // the filter below needs.
            List<PackageInfo> listPackages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);

            for (PackageInfo packageInfo : listPackages) {
                // Apps with the FLAG_SYSTEM bit set are never listed.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                // Four fixed package names are always excluded from the warning list.
                if (packageInfo.packageName.equals("com.braverex.bpb.main")
                        || packageInfo.packageName.equals("bkav.android.btalk")
                        || packageInfo.packageName.equals("com.braverex.android.antispam")
                        || packageInfo.packageName.equals("com.braverex.main")) {
                    continue;
                }

                String[] arrPermission = packageInfo.requestedPermissions;

                // requestedPermissions is null for a package that requests no permissions, so it
                // is checked before looping.
                if (arrPermission == null) {
                    continue;
                }

                boolean hasPermission = false;

                // The loop stops at the first of the four SMS permissions. For example, an app
                // requesting only READ_SMS is listed, while one requesting only INTERNET is not.
                for (String s : arrPermission) {
                    if (s.equals("android.permission.SEND_SMS")
                            || s.equals("android.permission.READ_SMS")
                            || s.equals("android.permission.RECEIVE_SMS")
                            || s.equals("android.permission.WRITE_SMS")) {
                        hasPermission = true;
                        break;
                    }
                }

                if (hasPermission) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.description = "Version: " + packageInfo.versionName;
                    appInfo.title = packageInfo.applicationInfo.loadLabel(pm).toString();
                    appInfo.icon = packageInfo.applicationInfo.loadIcon(pm);
                    appInfo.packageName = packageInfo.packageName;

                    items.add(appInfo);
                }
            }

            // This is reached only after the whole scan. The two settings rows always precede the
            // app rows because they were added first. An exception anywhere in the scan skips this
            // call and is only printed.
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
