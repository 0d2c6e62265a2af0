package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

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
import unnamed.AppUtils;
import unnamed.ViewIds3;

/** The password asked before a protected setting: checked against the one the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class EnterPasswordActivityTest {
    private Application app;
    private StandInServer server;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        app = (Application) Host.start();
        server = Host.server(app);
        prefs = AppPreferences.getInstance(app);
        prefs.setHavePhoneNumber("+84912345678");
        prefs.setMd5Pass(AppUtils.md5Hex(("<salt_prefix>" + "Blue-Heron7" + "<salt_suffix>").getBytes()));
    }

    @After
    public void tearDown() {
        unnamed.ApiUrls.loginUrl = null;
        FreshHost.reset();
        server.stop();
    }

    @Test
    public void onlyTheKeptPasswordOpensTheSetting() throws Exception {
        // As the settings panel asks for it before changing the e-mail.
        Intent ask = new Intent(app, EnterPasswordActivity.class).putExtra("extra_from_call", 1);
        EnterPasswordActivity screen = Robolectric.buildActivity(EnterPasswordActivity.class, ask).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds3.tv_activity_enter_password_title).getVisibility());

        // A wrong password is also refused by the account server.
        screen.passwordField.setText("Blue-Heron6");
        screen.findViewById(ViewIds3.b_activity_enter_password_login).performClick();
        Host.waitFor(() -> !EnterPasswordActivity.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(0, prefs.getLoginOk(0));

        screen.passwordField.setText("Blue-Heron7");
        screen.findViewById(ViewIds3.b_activity_enter_password_login).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, prefs.getLoginOk(0));
    }

    @Test
    public void aPasswordChangedElsewhereIsCheckedWithTheServerAndKept() throws Exception {
        String changed = AppUtils.md5Hex(("<salt_prefix>" + "Blue-Heron9" + "<salt_suffix>").getBytes());
        AppUtils.postRequest(app, "register", "username=%2B84912345678&password=" + changed
                + "&repassword=" + changed + "&customer_name=Lan");
        Intent ask = new Intent(app, EnterPasswordActivity.class).putExtra("extra_from_call", 1);
        EnterPasswordActivity screen = Robolectric.buildActivity(EnterPasswordActivity.class, ask).setup().get();

        screen.passwordField.setText("Blue-Heron9");
        screen.findViewById(ViewIds3.b_activity_enter_password_login).performClick();
        Host.waitFor(() -> !EnterPasswordActivity.progressDialog.isShowing());
        assertTrue(screen.isFinishing());
        assertEquals(1, prefs.getLoginOk(0));
        assertEquals(changed, prefs.getMd5Pass(""));
    }

    @Test
    public void aPasswordTheServerRefusesIsNotKept() throws Exception {
        String kept = AppUtils.md5Hex(("<salt_prefix>" + "Blue-Heron7" + "<salt_suffix>").getBytes());
        AppUtils.postRequest(app, "register", "username=%2B84912345678&password=" + kept
                + "&repassword=" + kept + "&customer_name=Lan");
        // The account is in conflict: no password is kept but the plain one of an earlier login.
        prefs.setMd5Pass("");
        prefs.setAccountConflict(true);
        prefs.setPlainTextPass("Blue-Heron7");
        Intent ask = new Intent(app, EnterPasswordActivity.class).putExtra("extra_from_call", 1);
        EnterPasswordActivity screen = Robolectric.buildActivity(EnterPasswordActivity.class, ask).setup().get();

        screen.passwordField.setText("Blue-Heron6");
        screen.findViewById(ViewIds3.b_activity_enter_password_login).performClick();
        Host.waitFor(() -> !EnterPasswordActivity.progressDialog.isShowing());
        assertEquals(0, prefs.getLoginOk(0));
        // The anti-theft panel sends the kept plain password with a new trusted number.
        assertTrue(AppUtils.postRequest(app, "", "username=%2B84912345678&password=" + prefs.getPlainTextPass()
                + "&emei=%2B84987654322&imei=&api_version=1").contains("result:1"));
    }
}
