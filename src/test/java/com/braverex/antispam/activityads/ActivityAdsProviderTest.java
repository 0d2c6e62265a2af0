package com.braverex.antispam.activityads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.braverex.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityBlockDbHelper;

/** The provider that lets the ad blocker read the activity_block table. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAdsProviderTest {
    private static final Uri TABLE = Uri.parse("content://com.braverex.bms.antispam.activityads/activity_block");

    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        com.braverex.FreshStatics.keep(ActivityBlockDbHelper.instance);
        ActivityBlockDbHelper.instance = null;
        resolver = Host.start().getContentResolver();   // the host creates the manifest's providers
    }

    @Test
    public void rowsAreReadAndOtherAddressesRefused() {
        try (Cursor none = resolver.query(TABLE, null, null, null, null)) {
            assertEquals(0, none.getCount());
        }
        SQLiteDatabase db = ActivityBlockDbHelper.instance.getWritableDatabase();
        for (String pkg : new String[] {"com.example.ads", "com.example.game"}) {
            ContentValues row = new ContentValues();
            row.put("package_name", pkg);
            row.put("activity_block", pkg + ".AdActivity");
            row.put("time_delay", 3000L);
            db.insert("activity_block", null, row);
        }

        try (Cursor all = resolver.query(TABLE, new String[] {"package_name"}, null, null, "package_name")) {
            assertEquals(2, all.getCount());
            all.moveToLast();
            assertEquals("com.example.game", all.getString(0));
        }
        try (Cursor match = resolver.query(TABLE, null, "package_name = ?", new String[] {"com.example.ads"}, null)) {
            assertEquals(1, match.getCount());
        }
        assertEquals(0, resolver.delete(TABLE, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(Uri.parse("content://com.braverex.bms.antispam.activityads/other"), null, null, null, null));
    }
}
