package com.braverex.bms.disturbblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.bms.disturbblock.ads.AdsBlockDiaryActivity;
import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;
import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

import unnamed.AppDatabaseHelper;
import unnamed.NotificationBlockDb;

/**
 * The disturb-block lists: the notifications that were taken off the status bar, and the ad block
 * diary.
 */
@RunWith(RobolectricTestRunner.class)
public class DisturbBlockScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private static byte[] icon() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The lists load on a background task; waits until it has filled the list. */
    private static void awaitRows(ListView list, int rows) throws InterruptedException {
        for (int i = 0; i < 300 && (list.getAdapter().getCount() != rows || list.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void blockedNotificationIsListedAndOpensWhatItWasPostedWith() throws Exception {
        NotificationBlockDb.getInstance(app);
        NotificationBlockDb.ensureDatabase();
        ContentValues row = new ContentValues();
        row.put("notification_title", "Bonus");
        row.put("notification_content", "Claim your free coins");
        row.put("notification_package_name", "com.example.game");
        row.put("notification_time", System.currentTimeMillis());
        row.put("notification_id", 3);
        row.put("notification_icon", icon());
        long id = NotificationBlockDb.database.insert("notification_block", null, row);
        Intent posted = new Intent(app, Activity.class).setAction("com.example.game.OPEN");
        NotificationsListActivity.pendingIntents.put(id, PendingIntent.getActivity(app, 0, posted, PendingIntent.FLAG_IMMUTABLE));

        NotificationsListActivity screen = Robolectric.buildActivity(NotificationsListActivity.class).setup().get();
        awaitRows(screen.notificationList, 1);
        assertEquals(1, screen.notificationList.getAdapter().getCount());
        View shown = screen.notificationList.getAdapter().getView(0, null, screen.notificationList);
        assertTrue(texts(shown), texts(shown).contains("Bonus|Claim your free coins|"));

        screen.notificationList.performItemClick(shown, 0, 0);
        assertEquals("com.example.game.OPEN", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(0, NotificationBlockDb.countBlockedNotifications());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }

    @Test
    public void adBlockDiaryListsTheBlockedAds() throws Exception {
        AdsBlockDiaryActivity empty = Robolectric.buildActivity(AdsBlockDiaryActivity.class).setup().get();
        for (int i = 0; i < 100 && ((TextView) empty.findViewById(android.R.id.empty)).length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(((TextView) empty.findViewById(android.R.id.empty)).length() > 0);

        AppDatabaseHelper ads = AppDatabaseHelper.getAdsHelper(app);
        ads.openAdsDb();
        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.game");
        row.put("app_name", "Example Game");
        row.put("type_block", "1");
        row.put("name_ads_block", "AdNetwork");
        row.put("class_name_block", "com.adnetwork.Banner");
        row.put("time_block", System.currentTimeMillis());
        row.put("icon_app", icon());
        AppDatabaseHelper.adsDb.insert("report_ads_block", null, row);

        AdsBlockDiaryActivity diary = Robolectric.buildActivity(AdsBlockDiaryActivity.class).setup().get();
        awaitRows(diary.listView, 1);
        View shown = diary.listView.getAdapter().getView(0, null, diary.listView);
        assertTrue(texts(shown), texts(shown).contains("Example Game|AdNetwork|"));
    }
}
