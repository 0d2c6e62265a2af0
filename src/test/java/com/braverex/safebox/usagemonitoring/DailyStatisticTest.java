package com.braverex.safebox.usagemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.braverex.safebox.PrivateBoxSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Calendar;

import unnamed.UsageRecord;
import unnamed.ViewIds2;

/** Daily usage statistics: the app sessions of the day picked on the screen. */
@RunWith(RobolectricTestRunner.class)
public class DailyStatisticTest {

    private static long at(int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 10, hour, minute);
        return day.getTimeInMillis();
    }

    @Test
    public void pickedDayListsEachAppSessionFromItsEvents() throws Exception {
        Application app = PrivateBoxSupport.start();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // chat was already open at midnight; maps was used from 9:00 to 9:30
        usage.addEvent("com.example.chat", at(8, 0), UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("com.example.maps", at(9, 0), UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.maps", at(9, 30), UsageEvents.Event.ACTIVITY_PAUSED);
        // mail from 10:01 to 10:05; maps again from 11:00, left for half a minute at 11:10
        usage.addEvent("com.example.mail", at(10, 1), UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.mail", at(10, 5), UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("com.example.maps", at(11, 0), UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.maps", at(11, 10), UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("com.example.maps", at(11, 10) + 30000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.maps", at(11, 20), UsageEvents.Event.ACTIVITY_PAUSED);
        // the day before and the launcher do not count
        usage.addEvent("com.example.news", at(0, 0) - 60000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.google.android.apps.nexuslauncher", at(10, 0), UsageEvents.Event.ACTIVITY_RESUMED);

        DailyStatisticActivity screen = Robolectric.buildActivity(DailyStatisticActivity.class).setup().get();
        screen.findViewById(ViewIds2.ll_option_statistics).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        screen.presenter.onDateSet(picker.getDatePicker(), 2024, Calendar.MARCH, 10);

        assertEquals("10/03/2024", screen.optionText.getText().toString());
        // one row a session, oldest first; the two stretches of maps half a minute apart are one
        assertEquals(4, screen.adapter.getCount());
        String[] apps = {"com.example.chat", "com.example.maps", "com.example.mail", "com.example.maps"};
        long[][] times = {{at(0, 0), at(8, 0)}, {at(9, 0), at(9, 30)}, {at(10, 1), at(10, 5)}, {at(11, 0), at(11, 20)}};
        for (int i = 0; i < apps.length; i++) {
            UsageRecord session = (UsageRecord) screen.statistics.get(i);
            assertEquals(apps[i], session.packageName);
            assertEquals(times[i][0], session.startTime);
            assertEquals(times[i][1], session.endTime);
        }
        screen.adapter.getView(0, null, screen.listView);
    }
}
