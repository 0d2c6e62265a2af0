package com.braverex.safebox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.braverex.Host;
import com.braverex.standin.StandInServer;
import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.SmsPrivateActivity;
import com.braverex.ui.activity.BMSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiUrls;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.StringIds;
import unnamed.LockStringIds;
import unnamed.PrivateContentFragment;
import unnamed.ViewIds3;
import unnamed.ViewIds4;

/** The way into the safe box: the login screen of its notifications and the main-screen panel. */
@RunWith(RobolectricTestRunner.class)
public class PrivateContentLoginTest {
    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
        PrivateBoxSupport.setPassword(app, "secret1");
        prefs = AppPreferences.getInstance(app);
        prefs.setLoginOk(0);
    }

    /** The login screen as a new-message notification of the box opens it. */
    private PrivateContentLoginActivity openFromMessageNotification() {
        Intent intent = new Intent(app, PrivateContentLoginActivity.class).putExtra("open_type", 0)
                .putExtra("thread_id", 3).putExtra("number", "0901111111");
        return Robolectric.buildActivity(PrivateContentLoginActivity.class, intent).setup().get();
    }

    private static void login(PrivateContentLoginActivity screen, String password) {
        screen.passwordInput.setText(password);
        screen.findViewById(ViewIds4.tv_app_lock_password_login).performClick();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensTheThread() {
        PrivateContentLoginActivity screen = openFromMessageNotification();
        login(screen, "secret2");
        assertFalse(screen.isFinishing());
        assertEquals(0, prefs.getLoginOk(0));
        assertEquals("", screen.passwordInput.getText().toString());
        assertEquals(app.getString(LockStringIds.wrong_pass), screen.passwordInput.getHint().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        login(screen, "secret1");
        assertTrue(screen.isFinishing());
        assertEquals(1, prefs.getLoginOk(0));
        Intent thread = shadowOf(screen).getNextStartedActivity();
        assertEquals(BkavMessageActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("0901111111", thread.getStringExtra("number"));
        assertEquals(3, thread.getIntExtra("thread_id", -1));
    }

    @Test
    public void callNotificationLoginOpensThePrivateCallLog() {
        PrivateContentLoginActivity screen = Robolectric.buildActivity(PrivateContentLoginActivity.class,
                new Intent(app, PrivateContentLoginActivity.class).putExtra("open_type", 1)).setup().get();
        login(screen, "secret1");
        assertEquals(CallLogPrivateActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnAccountPasswordTheLoginCloses() {
        prefs.setMd5Pass("");
        assertTrue(openFromMessageNotification().isFinishing());
    }

    /** The private-content panel of the main screen. */
    private static PrivateContentFragment openPanel() {
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.privateContentTitle.performClick();
        ShadowLooper.idleMainLooper();
        return (PrivateContentFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIds3.fl_layout_private_content_fragment);
    }

    /** A returning user whose account, with the password "Blue-Heron9", the server holds; its hash. */
    private String registerBlueHeron9() {
        Host.returningUser(prefs);
        prefs.setHavePhoneNumber("+84912345678");
        String kept = AppUtils.md5Hex(("<salt_prefix>" + "Blue-Heron9" + "<salt_suffix>").getBytes());
        AppUtils.postRequest(app, "register", "username=%2B84912345678&password=" + kept
                + "&repassword=" + kept + "&customer_name=Lan");
        // the check's address is the hidden one the app reads
        ApiUrls.loginUrl = null;
        return kept;
    }

    @Test
    public void panelChecksAPasswordItDoesNotKnowWithTheAccountServer() throws Exception {
        StandInServer server = Host.server(app);
        try {
            String kept = registerBlueHeron9();
            PrivateContentFragment panel = openPanel();
            prefs.setLoginOk(0);
            panel.refreshState();

            panel.passwordEditText.setText("Blue-Heron8");
            panel.loginButton.performClick();
            Dialog progress = ShadowDialog.getLatestDialog();   // a later dialog of the main screen may come over it
            Host.waitFor(() -> !progress.isShowing());
            assertEquals(app.getString(StringIds.wrong_pass), ShadowToast.getTextOfLatestToast());
            assertEquals(0, prefs.getLoginOk(0));
            assertEquals(View.VISIBLE, panel.loginLayout.getVisibility());

            // as the account check marks an account whose password the app does not keep yet
            prefs.putBoolean("xac_thuc_chua_co_pass", true);
            panel.passwordEditText.setText("Blue-Heron9");
            panel.loginButton.performClick();
            Dialog secondProgress = ShadowDialog.getLatestDialog();
            Host.waitFor(() -> !secondProgress.isShowing());
            assertEquals(kept, prefs.getMd5Pass(""));
            assertEquals(1, prefs.getLoginOk(0));
            assertEquals(View.GONE, panel.loginLayout.getVisibility());
            assertEquals(View.VISIBLE, panel.menuLayout.getVisibility());
        } finally {
            ApiUrls.loginUrl = null;
            server.stop();
        }
    }

    @Test
    public void panelsForgotButtonChecksTheTypedPasswordWithTheAccountServer() throws Exception {
        StandInServer server = Host.server(app);
        try {
            String kept = registerBlueHeron9();
            PrivateContentFragment panel = openPanel();
            prefs.setLoginOk(0);
            panel.refreshState();
            prefs.putBoolean("xac_thuc_chua_co_pass", true);

            panel.passwordEditText.setText("Blue-Heron9");
            panel.forgotPassButton.performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            Host.waitFor(() -> !progress.isShowing());
            assertEquals("", panel.passwordEditText.getText().toString());
            assertEquals(kept, prefs.getMd5Pass(""));
            assertEquals(View.VISIBLE, panel.menuLayout.getVisibility());
        } finally {
            ApiUrls.loginUrl = null;
            server.stop();
        }
    }

    @Test
    public void panelShowsTheLoginUntilLoggedInThenOpensTheLists() throws Exception {
        Host.returningUser(prefs);
        PrivateContentFragment panel = openPanel();
        BMSActivity main = (BMSActivity) panel.getActivity();
        assertEquals(View.VISIBLE, panel.menuLayout.getVisibility());

        // the login lapses (LoginOk 0): the panel asks for the password again
        prefs.setLoginOk(0);
        panel.refreshState();
        assertEquals(View.VISIBLE, panel.loginLayout.getVisibility());
        assertEquals(View.GONE, panel.menuLayout.getVisibility());
        assertEquals(View.GONE, panel.fileFolderLayout.getVisibility());

        // logged in again through the panel's own password field and button
        PrivateBoxSupport.setPassword(app, "secret1");
        panel.passwordEditText.setText("secret1");
        panel.loginButton.performClick();
        assertEquals(1, prefs.getLoginOk(0));
        assertEquals(View.GONE, panel.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, panel.menuLayout.getVisibility());

        panel.getView().findViewById(ViewIds4.ll_fragment_private_content_sms_select).performClick();
        assertEquals(SmsPrivateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        panel.getView().findViewById(ViewIds4.ll_fragment_private_content_contacts_select).performClick();
        assertEquals(ContactPrivateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the file and picture entries open their sub-menus in the panel
        panel.getView().findViewById(ViewIds4.ll_fragment_private_content_file_select).performClick();
        assertEquals(View.VISIBLE, panel.fileFolderLayout.getVisibility());
        assertTrue(panel.handleBack());
        assertEquals(View.VISIBLE, panel.menuLayout.getVisibility());
    }
}
