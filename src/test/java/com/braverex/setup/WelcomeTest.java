package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.standin.StandInServer;
import com.braverex.ui.activity.BMSActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.StringIds2;
import unnamed.ViewIds3;

/** A new user's first run: the launcher sends them to the welcome screen, which leads on. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        app = (Application) Host.start();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void firstRunGoesThroughWelcomeAndItsEula() {
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Intent toWelcome = nextStarted();
        assertEquals(Welcome.class.getName(), toWelcome.getComponent().getClassName());

        ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class, toWelcome).setup();
        Welcome welcome = controller.get();
        assertFalse(welcome.isFinishing());

        // The licence words are a link that opens the EULA.
        Spanned guide = (Spanned) welcome.licenseView.getText();
        ClickableSpan[] links = guide.getSpans(0, guide.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(welcome.getString(StringIds2.welcome_tt),
                guide.subSequence(guide.getSpanStart(links[0]), guide.getSpanEnd(links[0])).toString());
        links[0].onClick(welcome.licenseView);
        Intent eula = nextStarted();
        assertEquals(Intent.ACTION_VIEW, eula.getAction());
        assertEquals(welcome.getString(StringIds2.eula_url), eula.getDataString());

        // Continue records the first run as done and asks for the phone number.
        welcome.continueButton.performClick();
        assertTrue(AppPreferences.getInstance(app).getBoolean("welcome", false));
        assertEquals(GetPhoneNumber.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().resume();
        assertTrue(welcome.isFinishing());

        // The next start skips the welcome screen; with no number yet it asks for one.
        BMSActivity again = Robolectric.buildActivity(BMSActivity.class).setup().get();
        assertEquals(GetPhoneNumber.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void sonyBuildWelcomeWantsAKeyThatTheServerRefuses() throws Exception {
        StandInServer server = StandInServer.start(0, null);
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("server_address", "http://127.0.0.1:" + server.getPort()).commit();
            AppPreferences.getInstance(app).putBoolean("build_sony", true);
            Robolectric.buildActivity(BMSActivity.class).setup();
            Intent toWelcome = nextStarted();
            assertEquals(WelcomeSony.class.getName(), toWelcome.getComponent().getClassName());

            WelcomeSony welcome = Robolectric.buildActivity(WelcomeSony.class, toWelcome).setup().get();
            ((EditText) welcome.findViewById(ViewIds3.key1)).setText("ABCD");
            ((EditText) welcome.findViewById(ViewIds3.key2)).setText("EFGH");
            ((EditText) welcome.findViewById(ViewIds3.key3)).setText("JKLM");
            welcome.findViewById(ViewIds3.kichhoat).performClick();
            Host.waitFor(() -> !welcome.progressDialog.isShowing());
            assertFalse(welcome.isFinishing());
            assertFalse(AppPreferences.getInstance(app).getBoolean("welcome", false));
            assertFalse(AppPreferences.getInstance(app).getActive());
            // The next start asks for the key again.
            Robolectric.buildActivity(BMSActivity.class).setup();
            assertEquals(WelcomeSony.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
