package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ScanResourceIds;
import unnamed.StringIds;
import unnamed.ViewIds3;

/** After a registration that the server did not answer, "try again" sends it once more. */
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
    public void registrationWithTheServerDownIsSentAgain() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setHavePhoneNumber("+84912345678");
        // The account screen, as the number step opens it for a number without an account.
        Account account = Robolectric.buildActivity(Account.class, new Intent(app, Account.class)).setup().get();
        account.passwordField.setText("Blue-Heron7");
        account.repasswordField.setText("Blue-Heron7");
        account.nextButton.performClick();
        account.nameRemindField.setText("Lan");
        account.emailField.setText("lan@example.com");
        server.stop();
        account.completeButton.performClick();
        Host.waitFor(() -> app.getString(StringIds.connection_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account.isFinishing());

        server = Host.server(app);
        Intent intent = new Intent(app, RegAgainActivity.class)
                .putExtra("bms.main.help_title", "Registration")
                .putExtra("bms.main.help_content", "The server did not answer.");
        RegAgainActivity screen = Robolectric.buildActivity(RegAgainActivity.class, intent).setup().get();
        assertEquals("Registration", ((TextView) screen.findViewById(ScanResourceIds.help_title)).getText().toString());

        screen.findViewById(ViewIds3.check_again).performClick();
        Host.waitFor(screen::isFinishing);
        assertTrue(server.hasAccount("+84912345678"));
        assertEquals("Lan", server.accountDetail("+84912345678", "name"));
        assertEquals("lan@example.com", server.accountDetail("+84912345678", "email"));
        String kept = AppUtils.md5Hex(("<salt_prefix>" + "Blue-Heron7" + "<salt_suffix>").getBytes());
        assertEquals(kept, server.accountDetail("+84912345678", "password"));
        assertEquals("+84912345678", prefs.getHavePhoneNumber());
        assertEquals(kept, prefs.getMd5Pass(""));
        assertEquals("lan@example.com", prefs.getBmisEmail(""));
    }
}
