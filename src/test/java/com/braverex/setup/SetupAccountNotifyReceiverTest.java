package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StringIds2;

/** The account setup reminder: a notification that opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SetupAccountNotifyReceiverTest {

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void reminderOpensTheMainScreen() throws Exception {
        Application app = (Application) Host.start();
        Intent broadcast = new Intent(app, SetupAccountNotifyReceiver.class);
        new SetupAccountNotifyReceiver().onReceive(app, broadcast);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification reminder = shadowOf(manager).getNotification(1412);
        assertNotNull(reminder);
        assertEquals(app.getString(StringIds2.register_notification),
                shadowOf(reminder).getContentText().toString());
        assertTrue((reminder.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(BMSActivity.class.getName(), opens.getComponent().getClassName());
    }
}
