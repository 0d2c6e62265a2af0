package com.braverex.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.braverex.core.FreshHost;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import unnamed.AppPreferences;
import unnamed.FirewallDbHelper;
import unnamed.FirewallFragment;
import unnamed.ViewIds3;

/**
 * The firewall panel of the main screen and the VPN service it starts: the ad-block option is kept
 * and, when on, the stored ad addresses go into the tunnel, which only this app's traffic enters.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowVpnBuilder.class)
public class FirewallTest {
    private Application app;
    private BMSActivity main;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        ShadowVpnBuilder.reset();
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putBoolean("welcome", true);
        prefs.putBoolean("LOGIN_LATER", true);
        prefs.putBoolean("firewall_enabled", true);
        // the tunnel's own address points at this machine
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tunnel_address", "127.0.0.1").commit();
        FirewallDbHelper ads = new FirewallDbHelper(app);
        ads.database.execSQL("INSERT INTO iptable (IP) VALUES (?)", new Object[]{"198.51.100.7"});
        ads.close();
        main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private BVPNService start(Intent intent) throws InterruptedException {
        ServiceController<BVPNService> controller = Robolectric.buildService(BVPNService.class, intent).create().startCommand(0, 1);
        BVPNService service = controller.get();
        if (service.vpnThread != null) {
            service.vpnThread.join(5000);
        }
        ShadowLooper.idleMainLooper();
        return service;
    }

    /** The next start of the VPN service that the panel asked for. */
    private Intent startedVpn() {
        // the user allows the VPN when the system asks
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        if (consent != null) {
            shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
            ShadowLooper.idleMainLooper();
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (BVPNService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private FirewallFragment openPanel() {
        main.findViewById(ViewIds3.tv_layout_firewall_title).performClick();
        main.findViewById(ViewIds3.ib_firewall_config).performClick();
        ShadowLooper.idleMainLooper();
        return main.firewallController;
    }

    /** How the host answers "is the VPN service running?". */
    private void reportRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, BVPNService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    @Test
    public void adBlockOptionIsKeptAndItsAddressesGoIntoTheTunnel() throws Exception {
        FirewallFragment panel = openPanel();
        assertEquals("Status firewall off", FirewallFragment.statusText.getText().toString());

        panel.adsBlockCheck.setChecked(true);
        assertTrue(AppPreferences.getInstance(app).getBoolean("FIREWALL_STATUS_OPTION_ADS_BLOCK", false));

        FirewallFragment.vpnSwitch.setChecked(true);
        Intent started = startedVpn();
        assertEquals(2, started.getIntExtra("cmd", -1));

        BVPNService service = start(started);
        assertTrue(ShadowVpnBuilder.addresses.contains("198.51.100.7/32"));
        assertEquals(Collections.singletonList(app.getPackageName()), ShadowVpnBuilder.allowedApps);
        assertEquals("Status firewall on", FirewallFragment.statusText.getText().toString());
        assertTrue(FirewallFragment.vpnSwitch.isChecked());

        // switched off: the service closes the tunnel and the panel says so
        reportRunning(true);
        FirewallFragment.vpnSwitch.setChecked(false);
        Intent stop = startedVpn();
        assertEquals(0, stop.getIntExtra("cmd", -1));
        service.onStartCommand(stop, 0, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("Status firewall off", FirewallFragment.statusText.getText().toString());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutAdBlockOnlyTheTunnelAddressIsUsed() throws Exception {
        openPanel();
        FirewallFragment.vpnSwitch.setChecked(true);
        Intent started = startedVpn();
        assertEquals(1, started.getIntExtra("cmd", -1));
        start(started);
        assertEquals(Collections.singletonList("127.0.0.1/32"), ShadowVpnBuilder.addresses);
    }
}
