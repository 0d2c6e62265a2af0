package com.braverex.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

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
import unnamed.StringIds;
import unnamed.ViewIds3;

/** The customer's details go to the account server, which keeps them for the account. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProInfoActivityTest {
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
        AppUtils.postRequest(app, "register", "username=%2B84912345678&password=" + kept("Blue-Heron7")
                + "&repassword=" + kept("Blue-Heron7") + "&customer_name=Lan");
        prefs = AppPreferences.getInstance(app);
        prefs.setHavePhoneNumber(NUMBER);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
        server.stop();
    }

    private CustomerProInfoActivity update(String name, String address) throws Exception {
        CustomerProInfoActivity screen = Robolectric.buildActivity(CustomerProInfoActivity.class).setup().get();
        screen.nameEdit.setText(name);
        screen.addressEdit.setText(address);
        screen.findViewById(ViewIds3.button_update).performClick();
        Host.waitFor(() -> !screen.progressDialog.isShowing());
        return screen;
    }

    @Test
    public void detailsAreKeptOnlyForTheAccountsPassword() throws Exception {
        prefs.setMd5Pass(kept("Blue-Heron6"));
        CustomerProInfoActivity refused = update("Lan Nguyen", "12 Hang Bac");
        assertEquals(app.getString(StringIds.unsuccess), ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        assertNull(server.accountDetail(NUMBER, "address"));

        prefs.setMd5Pass(kept("Blue-Heron7"));
        CustomerProInfoActivity screen = update("Lan Nguyen", "12 Hang Bac");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Lan Nguyen", server.accountDetail(NUMBER, "name"));
        assertEquals("12 Hang Bac", server.accountDetail(NUMBER, "address"));
        // Kept on the phone too: the screen opens again with them.
        CustomerProInfoActivity again = Robolectric.buildActivity(CustomerProInfoActivity.class).setup().get();
        assertEquals("12 Hang Bac", again.addressEdit.getText().toString());
    }
}
