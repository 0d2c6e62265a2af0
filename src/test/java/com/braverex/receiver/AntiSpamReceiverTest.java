package com.braverex.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.braverex.Host;
import com.braverex.QueryOnlyProvider;
import com.braverex.core.AutoProtect;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.DatabaseAdapter;
import unnamed.FilterSettings;
import unnamed.SpamFilter;

/**
 * AntiSpamReceiver, which the protection service registers: when the separate anti-spam app
 * announces a change, its lists or settings are copied into this app's rule store.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiSpamReceiverTest {
    private Application app;

    /** The anti-spam app's provider, holding its black list. */
    public static class CompanionApp extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().equals("/black_list")) {
                cursor.addRow(new Object[] {"Spam A", "0911222333", 1});
                cursor.addRow(new Object[] {"Spam B", "0944555666", 3});
            }
            return cursor;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        SpamFilter.blackList = null;
        app = (Application) Host.start();
        Robolectric.setupContentProvider(CompanionApp.class, "com.braverex.antispam.provider");
        Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1);   // as the main screen starts it
        ShadowLooper.idleMainLooper();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean blackListed(String number) {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        try {
            return rules.checkInBlacklist(number);
        } finally {
            rules.close2();
        }
    }

    @Test
    public void changesOfTheAntiSpamAppAreCopied() throws Exception {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addBlacklist(1, "0900000001", "Old");
        rules.close2();

        app.sendBroadcast(new Intent("bkav.antispam.action.BLACK_LIST_DB_CHANGED").putExtra("type_change", 1));
        ShadowLooper.idleMainLooper();
        await(() -> FilterSettings.getInstance(app).getBlacklistCount() == 2);
        assertTrue(blackListed("0911222333"));
        assertTrue(blackListed("+84944555666"));
        assertFalse(blackListed("0900000001"));

        app.sendBroadcast(new Intent("bkav.antispam.action.PREFERENCE_MANAGER_CHANGED")
                .putExtra("except_block_contact", false).putExtra("blukc", 2));
        ShadowLooper.idleMainLooper();
        await(() -> FilterSettings.getInstance(app).getInt("blukc", 0) == 2);
        assertFalse(FilterSettings.getInstance(app).getBoolean("except_block_contact", true));
        assertEquals("bkav.antispam.action.PREFERENCE_MANAGER_CHANGED", AntiSpamReceiver.pendingAction);
    }
}
