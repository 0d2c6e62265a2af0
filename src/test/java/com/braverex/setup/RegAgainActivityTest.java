package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.ScanResourceIds;
import unnamed.ViewIds3;

/** After a failed registration, "try again" sends the kept registration once more. */
@RunWith(RobolectricTestRunner.class)
public class RegAgainActivityTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        app = (Application) Host.start();
        server = Host.server(app);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
        server.stop();
    }

    @Test
    public void keptRegistrationIsSentAgain() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putString("REG_AGAIN_USERNAME", "+84912345678");
        prefs.putString("REG_AGAIN_CUSTOMER_NAME", "Lan");
        prefs.putString("REG_AGAIN_PASSWORD", "5f4dcc3b5aa765d61d8327deb882cf99");
        prefs.putString("REG_AGAIN_REPASSWORD", "5f4dcc3b5aa765d61d8327deb882cf99");

        Intent intent = new Intent(app, RegAgainActivity.class)
                .putExtra("bms.main.help_title", "Registration")
                .putExtra("bms.main.help_content", "The server did not answer.");
        RegAgainActivity screen = Robolectric.buildActivity(RegAgainActivity.class, intent).setup().get();
        assertEquals("Registration", ((TextView) screen.findViewById(ScanResourceIds.help_title)).getText().toString());

        screen.findViewById(ViewIds3.check_again).performClick();
        Host.waitFor(screen::isFinishing);
        assertTrue(server.hasAccount("+84912345678"));
        assertEquals("+84912345678", prefs.getHavePhoneNumber());
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", prefs.getMd5Pass(""));
    }
}
