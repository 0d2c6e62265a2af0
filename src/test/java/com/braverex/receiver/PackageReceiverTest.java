package com.braverex.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.antivirus.AutoProtectScanActivity;
import com.braverex.antivirus.AutoWarningActivity;
import com.braverex.antivirus.ScanFixture;
import com.braverex.antivirus.ScanUpdateBackgound;
import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppLockDatabase;
import unnamed.MalwareDatabase;
import unnamed.ScanResourceIds;
import unnamed.VirusDiaryHelper;

/**
 * A newly installed app is scanned: the host's PACKAGE_ADDED broadcast reaches PackageReceiver,
 * which starts ScanUpdateBackgound, which opens the auto-protect scan of that app.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {
    private static final Signature BAD = new Signature("30820101deadbeef");
    private static final Signature GOOD = new Signature("308201010badf00d");

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        ScanFixture.reset(app);
        // The scan's worker runs on the calling thread, so its result is on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        FreshHost.reset();
    }

    /** Delivers PACKAGE_ADDED as the host does and runs the background scan it starts. */
    private void packageAdded(String packageName) {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        added.putExtra(Intent.EXTRA_UID, 10123);
        new PackageReceiver().onReceive(app, added);

        Intent service = ScanFixture.startedService(app, ScanUpdateBackgound.class);
        assertNotNull(service);
        ScanUpdateBackgound scan = Robolectric.buildService(ScanUpdateBackgound.class, service).create().startCommand(0, 1).get();
        shadowOf((Looper) ReflectionHelpers.getField(scan, "mServiceLooper")).idle();
    }

    /** A fresh install: the scan screen of that app is opened and run. */
    private AutoProtectScanActivity installAndScan(String packageName) {
        packageAdded(packageName);

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoProtectScanActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(packageName, screen.getStringExtra("pkg_names"));
        AutoProtectScanActivity activity = Robolectric.buildActivity(AutoProtectScanActivity.class, screen).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    @Test
    public void aListedNewAppOpensTheWarningAndACleanOneIsToldClean() {
        ScanFixture.install(app, "com.example.infected", "Infected game", BAD);
        ScanFixture.blackListPackage(app, "com.example.infected", BAD);
        ScanFixture.install(app, "com.example.clean", "Clean notes", GOOD);

        AutoProtectScanActivity infected = installAndScan("com.example.infected");
        Intent warning = shadowOf(infected).getNextStartedActivity();
        assertNotNull(warning);
        assertEquals(AutoWarningActivity.class.getName(), warning.getComponent().getClassName());
        assertEquals(11, warning.getIntExtra("type", 0));
        assertEquals("com.example.infected", warning.getStringExtra("package_name"));
        assertTrue(infected.isFinishing());

        AutoProtectScanActivity clean = installAndScan("com.example.clean");
        assertEquals(null, shadowOf(clean).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(clean.isFinishing());
    }

    @Test
    public void anUpdatedListedAppIsWarnedAboutAndLoggedInTheDiary() {
        PackageInfo updated = ScanFixture.install(app, "com.example.infected", "Infected game", BAD);
        updated.lastUpdateTime = updated.firstInstallTime + 60_000L;
        shadowOf(app.getPackageManager()).installPackage(updated);
        ScanFixture.blackListPackage(app, "com.example.infected", BAD);

        packageAdded("com.example.infected");

        Intent warning = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoWarningActivity.class.getName(), warning.getComponent().getClassName());
        assertEquals(11, warning.getIntExtra("type", 0));
        assertEquals(11, MalwareDatabase.getByPackage("com.example.infected").type);

        // The warning names the threat and offers to uninstall the app.
        AutoWarningActivity screen = Robolectric.buildActivity(AutoWarningActivity.class, warning).setup().get();
        TextView info = screen.findViewById(ScanResourceIds.text_virus_info);
        assertTrue(info.getText().toString().startsWith("Infected game ("));
        assertTrue(info.getText().toString().contains("MB.DB."));
        screen.findViewById(ScanResourceIds.uninstall_malware).performClick();
        Intent uninstall = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.intent.action.UNINSTALL_PACKAGE", uninstall.getAction());
        assertEquals("package:com.example.infected", uninstall.getDataString());
        try (Cursor c = VirusDiaryHelper.database.query("virusdiary", null, "type = 3", null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void anUpdateKeepsTheAppLockedAndARemovalUnlocksIt() {
        AppLockDatabase.getInstance(app);
        AppLockDatabase.ensureDatabaseOpen();
        ContentValues chat = new ContentValues();
        chat.put("package_name", "com.example.chat");
        chat.put(AppLockDatabase.COLUMNS[2], "0");
        AppLockDatabase.database.insert("lockapp", null, chat);

        // An update takes the old version off first: the host's PACKAGE_REMOVED says it is replacing.
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat"));
        removed.putExtra(Intent.EXTRA_UID, 10123);
        removed.putExtra(Intent.EXTRA_REPLACING, true);
        new PackageReceiver().onReceive(app, removed);
        assertTrue(AppLockDatabase.isAppLocked("com.example.chat"));

        removed.removeExtra(Intent.EXTRA_REPLACING);
        new PackageReceiver().onReceive(app, removed);
        assertFalse(AppLockDatabase.isAppLocked("com.example.chat"));
    }
}
