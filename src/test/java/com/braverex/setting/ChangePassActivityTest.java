package com.braverex.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.braverex.Host;
import com.braverex.antivirus.ScanFixture;
import com.braverex.core.FreshHost;
import com.braverex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.InfoDialog;
import unnamed.StringIds;
import unnamed.StringIds2;

/**
 * The app password is checked against the one kept and changed with the account server; a
 * forgotten one is reset there.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePassActivityTest {
    private static final String NUMBER = "+84912345678";

    private Application app;
    private StandInServer server;
    private AppPreferences prefs;

    private static String kept(String password) {
        return AppUtils.md5Hex(("<salt_prefix>" + password + "<salt_suffix>").getBytes());
    }

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        app = (Application) Host.start();
        server = Host.server(app);
        prefs = AppPreferences.getInstance(app);
        prefs.setHavePhoneNumber(NUMBER);
        prefs.setMd5Pass(kept("Blue-Heron7"));
        post("register", "username=%2B84912345678&password=" + kept("Blue-Heron7") + "&repassword=" + kept("Blue-Heron7")
                + "&customer_name=Lan&email=lan%40example.com&emei=%2B84987654321");
    }

    @After
    public void tearDown() {
        FreshHost.reset();
        server.stop();
    }

    private String post(String endpoint, String body) {
        return AppUtils.postRequest(app, endpoint, body).trim();
    }

    @Test
    public void forgottenPasswordWithNoServerOpensTheHelpScreen() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server_address", "http://127.0.0.1:1").commit();
        ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        screen.forgotPassButton.performClick();
        Host.waitFor(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        android.content.Intent help = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(com.braverex.ui.activity.HelpActivity.class.getName(), help.getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetThenSentByPhoneAndMail() throws Exception {
        prefs.setHave2PhoneNumber("+84987654321");
        prefs.setBmisEmail("lan@example.com");
        ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        screen.forgotPassButton.performClick();

        // The server took a new password, which goes by SMS to the second number and by mail.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InfoDialog);
        String told = ((InfoDialog) ShadowDialog.getLatestDialog()).content;
        assertTrue(told.contains("+84987654321") && told.contains("lan@example.com"));
        Intent sms = ScanFixture.startedService(app, com.braverex.sms.SendSMSService.class);
        String newPassword = sms.getStringExtra("content").substring(app.getString(StringIds.new_reset_pass_notify).length());
        assertEquals(kept(newPassword), prefs.getMd5Pass(""));
        assertTrue(post("login", "username=%2B84912345678&password=" + kept(newPassword)).contains("result:1"));
        assertTrue(post("login", "username=%2B84912345678&password=" + kept("Blue-Heron7")).contains("result:0"));
    }

    private void change(ChangePassActivity screen, String old, String next, String again) {
        screen.oldPassTxt.setText(old);
        screen.newPassTxt.setText(next);
        screen.newPassAgainTxt.setText(again);
        screen.okButton.performClick();
    }

    @Test
    public void passwordIsCheckedThenChanged() throws Exception {
        ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();

        change(screen, "Blue-Heron6", "Red-Kite42", "Red-Kite42");
        assertEquals(app.getString(StringIds2.wrong_pass), ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.oldPassTxt.getText().toString());

        change(screen, "Blue-Heron7", "Kite", "Kite");
        assertEquals(app.getString(StringIds2.account_mis_pass_short), ShadowToast.getTextOfLatestToast());

        change(screen, "Blue-Heron7", "Red-Kite42", "Red-Kite43");
        assertEquals(app.getString(StringIds2.account_repass_mis_match), ShadowToast.getTextOfLatestToast());
        assertEquals(kept("Blue-Heron7"), prefs.getMd5Pass(""));
        assertFalse(screen.isFinishing());

        change(screen, "Blue-Heron7", "Red-Kite42", "Red-Kite42");
        Host.waitFor(screen::isFinishing);
        assertEquals(kept("Red-Kite42"), prefs.getMd5Pass(""));
        // The server took the new password and no longer the old one.
        assertTrue(post("login", "username=%2B84912345678&password=" + kept("Red-Kite42")).contains("result:1"));
        assertTrue(post("login", "username=%2B84912345678&password=" + kept("Blue-Heron7")).contains("result:0"));
    }

    /** The form the anti-theft panel sends to change the trusted number, with the kept plain password. */
    private String changeTrustedNumber() {
        return post("", "username=%2B84912345678&password=" + prefs.getPlainTextPass()
                + "&emei=%2B84987654322&imei=&api_version=1");
    }

    @Test
    public void wrongOldPasswordLeavesTheKeptOneForTheTrustedNumber() throws Exception {
        prefs.setPlainTextPass("Blue-Heron7"); // as the anti-theft panel's login keeps it
        ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();

        change(screen, "Blue-Heron6", "Red-Kite42", "Red-Kite42");
        assertEquals(app.getString(StringIds2.wrong_pass), ShadowToast.getTextOfLatestToast());
        assertTrue(changeTrustedNumber().contains("result:1"));
    }

    @Test
    public void changedPasswordIsTheOneKeptForTheTrustedNumber() throws Exception {
        prefs.setPlainTextPass("Blue-Heron7"); // as the anti-theft panel's login keeps it
        ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();

        change(screen, "Blue-Heron7", "Red-Kite42", "Red-Kite42");
        Host.waitFor(screen::isFinishing);
        assertTrue(changeTrustedNumber().contains("result:1"));
    }
}
