package com.braverex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ViewIds5;

/**
 * The app's own ad notice and popup, driven by the campaign the app keeps in its settings: shown
 * while the campaign runs and shows are left, each show counted, a click opening the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final long DAY = 86400000L;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        ShadowLooper.idleMainLooper();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private void campaign(String kind, int shows) throws Exception {
        File image = new File(app.getFilesDir(), kind + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String key = "notify".equals(kind) ? "ad_nofify" : "ad_popup";
        prefs.edit().putInt(key + "_id", 9)
                .putLong(key + "_date_start", System.currentTimeMillis() - DAY)
                .putLong(key + "_date_end", System.currentTimeMillis() + DAY)
                .putInt(key + "_frequency", shows)
                .putString(key + "_title", "Summer sale")
                .putString(key + "_content", "Half price this week")
                .putString(key + "_url", "https://shop.example/sale")
                .putString("ad_" + kind + "_image_path", image.getAbsolutePath()).commit();
    }

    private int alarmsFor(Class<?> service) {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        int count = 0;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (target.getComponent() != null && service.getName().equals(target.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void adNoticeIsShownWhileShowsAreLeftAndItsTapOpensTheAd() throws Exception {
        campaign("notify", 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Robolectric.buildService(AdNotifyService.class, new Intent(app, AdNotifyService.class)).create();
        Notification notice = shadowOf(nm).getNotification(73);
        assertNotNull(notice);
        assertEquals(0, prefs.getInt("ad_nofify_frequency", -1));
        assertEquals(1, alarmsFor(AdNotifyService.class));

        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(AdNotifyClickIntentService.class.getName(), tap.getComponent().getClassName());
        FreshHost.runIntentService(AdNotifyClickIntentService.class, tap);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example/sale", opened.getDataString());

        // no shows left: nothing more, and the daily alarm is dropped
        nm.cancelAll();
        Robolectric.buildService(AdNotifyService.class, new Intent(app, AdNotifyService.class)).create();
        assertNull(shadowOf(nm).getNotification(73));
        assertEquals(0, alarmsFor(AdNotifyService.class));
    }

    @Test
    public void adPopupOpensUntilClickedOrTheCampaignEnds() throws Exception {
        campaign("popup", 5);
        Robolectric.buildService(AdPopupService.class, new Intent(app, AdPopupService.class)).create();
        Intent popupIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdPopupActivity.class.getName(), popupIntent.getComponent().getClassName());
        assertEquals(4, prefs.getInt("ad_popup_frequency", -1));

        AdPopupActivity popup = Robolectric.buildActivity(AdPopupActivity.class, popupIntent).setup().get();
        popup.findViewById(ViewIds5.ad_image).performClick();
        assertTrue(popup.isFinishing());
        assertTrue(prefs.getBoolean("ad_popup_is_clicked", false));
        assertEquals("https://shop.example/sale", shadowOf(app).getNextStartedActivity().getDataString());

        // clicked once: not shown again
        Robolectric.buildService(AdPopupService.class, new Intent(app, AdPopupService.class)).create();
        assertNull(shadowOf(app).getNextStartedActivity());

        // a campaign that ended more than a day ago is not shown either
        prefs.edit().putBoolean("ad_popup_is_clicked", false)
                .putLong("ad_popup_date_end", System.currentTimeMillis() - 2 * DAY).commit();
        Robolectric.buildService(AdPopupService.class, new Intent(app, AdPopupService.class)).create();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
