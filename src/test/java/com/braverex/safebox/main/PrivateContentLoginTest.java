package com.braverex.safebox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.braverex.Host;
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
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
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

    @Test
    public void panelShowsTheLoginUntilLoggedInThenOpensTheLists() throws Exception {
        Host.returningUser(prefs);
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.privateContentTitle.performClick();
        ShadowLooper.idleMainLooper();
        PrivateContentFragment panel = (PrivateContentFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIds3.fl_layout_private_content_fragment);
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
