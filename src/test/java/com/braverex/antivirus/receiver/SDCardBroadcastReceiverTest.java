package com.braverex.antivirus.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.antivirus.ReportScanVirusActivity;
import com.braverex.antivirus.ScanFixture;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;

import unnamed.VirusDiaryHelper;

/**
 * A storage card put in: the root of the storage is checked for autorun and Windows-executable
 * files, which are deleted, reported and logged; other files stay.
 */
@RunWith(RobolectricTestRunner.class)
public class SDCardBroadcastReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        ScanFixture.reset(app);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void mountedCardLosesItsAutorunAndExecutableFilesOnly() throws Exception {
        File autorun = ScanFixture.storageFile("Autorun.inf", "[autorun]\nopen=setup.exe\n".getBytes(StandardCharsets.US_ASCII));
        byte[] exe = new byte[256];
        exe[0] = 'M';
        exe[1] = 'Z';
        File setup = ScanFixture.storageFile("setup.exe", exe);
        File photo = ScanFixture.storageFile("photo.jpg", new byte[256]);

        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory()));
        new SDCardBroadcastReceiver().onReceive(app, mounted);
        SDCardBroadcastReceiver.scanThread.join(10_000);

        assertFalse(autorun.exists());
        assertFalse(setup.exists());
        assertTrue(photo.exists());

        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportScanVirusActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("extra_content_message").endsWith("<b>2</b>"));
        try (Cursor c = VirusDiaryHelper.database.query("detailtable", new String[] {"pkgname"}, null, null, null, null, "pkgname")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("MB.PE.", c.getString(0));
            c.moveToNext();
            assertEquals("MB.SC.", c.getString(0));
        }
    }
}
