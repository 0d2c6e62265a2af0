package com.braverex.networkmoniter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppDatabaseHelper;
import unnamed.AppItem;
import unnamed.ButtonIdRes;
import unnamed.IpRecord;

/**
 * The network monitor lists each app that the connection log saw with the addresses it reached,
 * and offers to uninstall the apps the user ticks.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkmoniterTest {
    private static final int UID = 10123;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        ShadowLooper.idleMainLooper();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.game";
        info.applicationInfo.uid = UID;
        info.applicationInfo.nonLocalizedLabel = "Example Game";
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setPackagesForUid(UID, "com.example.game");

        AppDatabaseHelper.getIpHelper(app);
        for (int ip : new int[]{0x0100000A, 0x0200000A, 0x0100000A}) { // 10.0.0.1, 10.0.0.2, 10.0.0.1 again
            IpRecord record = new IpRecord(app, UID);
            record.remoteIp = ip;
            record.remotePort = 443;
            AppDatabaseHelper.saveIp(record);
        }
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    @Test
    public void appsAreListedWithTheAddressesTheyReachedAndCanBeUninstalled() {
        Networkmoniter monitor = Robolectric.buildActivity(Networkmoniter.class).setup().get();

        assertEquals(1, monitor.adapter.getGroupCount());
        AppItem game = (AppItem) monitor.groups.get(0);
        assertEquals("Example Game", game.label);
        assertEquals(3, monitor.adapter.getChildrenCount(0)); // the header line and two addresses
        View address = monitor.adapter.getChildView(0, 1, false, null, monitor.expandableList);
        assertEquals("10.0.0.1", ((TextView) address).getText().toString());

        ViewGroup row = (ViewGroup) monitor.adapter.getGroupView(0, true, null, monitor.expandableList);
        ((CheckBox) row.getChildAt(2)).setChecked(true);
        monitor.findViewById(ButtonIdRes.btn_uninstall).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals("android.intent.action.UNINSTALL_PACKAGE", uninstall.getAction());
        assertEquals("package:com.example.game", uninstall.getDataString());
    }
}
