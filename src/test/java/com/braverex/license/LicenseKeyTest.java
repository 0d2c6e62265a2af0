package com.braverex.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.main.R;
import com.braverex.setup.Account;
import com.braverex.setup.KeyRequestActivity;
import com.braverex.standin.StandInServer;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.InfoDialog;
import unnamed.LicenseFragment;
import unnamed.StringIds2;
import unnamed.ViewIds3;

/** Licence keys go to the licence server, which refuses them: the app stays unlicensed. */
@RunWith(RobolectricTestRunner.class)
public class LicenseKeyTest {
    private Application app;
    private StandInServer server;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        app = (Application) Host.start();
        server = Host.server(app);
        prefs = AppPreferences.getInstance(app);
        Host.returningUser(prefs);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
        server.stop();
    }

    private String latestDialogText() {
        return ((InfoDialog) ShadowDialog.getLatestDialog()).content;
    }

    @Test
    public void keyFromTheLicencePanelIsRefused() throws Exception {
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        main.licenseTitle.performClick();
        ShadowLooper.idleMainLooper();
        LicenseFragment panel = (LicenseFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIds3.fl_layout_license_fragment);
        assertEquals(app.getString(R.string.license_key), panel.licenseKeyText.getText().toString());
        assertEquals(View.VISIBLE, panel.registerButton.getVisibility());

        panel.registerButton.performClick();
        Intent toKey = shadowOf(app).getNextStartedActivity();
        assertEquals(KeyRequestActivity.class.getName(), toKey.getComponent().getClassName());
        KeyRequestActivity keyScreen = Robolectric.buildActivity(KeyRequestActivity.class, toKey).setup().get();

        // Too short a key is not even sent.
        keyScreen.keyPart1Edit.setText("ABCD");
        keyScreen.findViewById(ViewIds3.ok_button).performClick();
        assertEquals(app.getString(StringIds2.enter_wrong_key), latestDialogText());

        keyScreen.keyPart2Edit.setText("EFGH");
        keyScreen.keyPart3Edit.setText("JKLM");
        keyScreen.findViewById(ViewIds3.ok_button).performClick();
        Host.waitFor(() -> !keyScreen.progressDialog.isShowing());
        assertEquals(app.getString(unnamed.StringIds.key_Invalid), latestDialogText());
        assertFalse(prefs.getActive());
        assertEquals(0L, prefs.getDateEnd(0L));

        panel.showLicenseState();
        assertEquals(app.getString(R.string.license_key), panel.licenseKeyText.getText().toString());
    }

    @Test
    public void keyEnteredWhileCreatingTheAccountIsRefused() throws Exception {
        // A number confirmed, no account yet.
        prefs.setPassword("");
        prefs.putBoolean("USER_EXISTED_SUCCESS", false);
        Account account = Robolectric.buildActivity(Account.class).setup().get();
        account.key1Field.setText("ABCD");
        account.key2Field.setText("EFGH");
        account.key3Field.setText("JKLM");
        account.kichhoatButton.performClick();
        Host.waitFor(() -> !account.progressDialog.isShowing());
        assertEquals(app.getString(unnamed.StringIds.key_Invalid),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(prefs.getActive());
        assertEquals(0L, prefs.getDateEnd(0L));
        assertFalse(account.isFinishing());
    }

    @Test
    public void keyEnteredWhileTheServerIsDownEndsInAConnectionError() throws Exception {
        prefs.setPassword("");
        prefs.putBoolean("USER_EXISTED_SUCCESS", false);
        server.stop();
        Account account = Robolectric.buildActivity(Account.class).setup().get();
        account.key1Field.setText("ABCD");
        account.key2Field.setText("EFGH");
        account.key3Field.setText("JKLM");
        account.kichhoatButton.performClick();
        Host.waitFor(() -> !account.progressDialog.isShowing());
        assertEquals(app.getString(unnamed.StringIds.connection_error), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getActive());
    }
}
