package com.braverex.mobile.bms.batman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.braverex.Host;
import com.braverex.QueryOnlyProvider;
import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.setting.GetContacts;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.standin.StandInServer;
import com.braverex.ui.activity.BMSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.InfoDialog;
import unnamed.PasswordCheckTask;
import unnamed.StringIds;

/** The anti-theft panel of the main screen: opened from its menu title, behind the password. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftPanelTest {
    private static final String PASSWORD = "secret";

    private Application app;
    private ActivityController<BMSActivity> controller;
    private BMSActivity main;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        app = (Application) Host.start();
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putBoolean("welcome", true);
        prefs.putBoolean("LOGIN_LATER", true);
        prefs.putString("HavePhoneNumber", "84912345678");
        prefs.setMd5Pass(AppUtils2.md5Hex(("<salt_prefix>" + PASSWORD + "<salt_suffix>").getBytes()));
        controller = Robolectric.buildActivity(BMSActivity.class).setup();
        main = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private AntiTheftFragment openPanel() {
        main.findViewById(com.braverex.main.R.id.tv_layout_anti_theft_title).performClick();
        ShadowLooper.idleMainLooper();
        AntiTheftFragment panel = main.antiTheftFragment;
        assertNotNull(panel);
        assertEquals(View.VISIBLE, main.antiTheftOpenLayout.getVisibility());
        return panel;
    }

    private static void login(AntiTheftFragment panel, String password) {
        ((EditText) panel.getView().findViewById(R.id.edit_text_password)).setText(password);
        panel.getView().findViewById(R.id.login_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void passwordOpensTheOptionsWhichSwitchTheCommands() {
        AntiTheftFragment panel = openPanel();
        View options = panel.getView().findViewById(R.id.rl_anti_theft_main);
        assertEquals(View.VISIBLE, panel.getView().findViewById(R.id.rl_anti_theft_login).getVisibility());
        assertEquals(View.GONE, options.getVisibility());

        login(panel, PASSWORD);
        assertEquals(View.VISIBLE, options.getVisibility());
        assertEquals(View.GONE, panel.getView().findViewById(R.id.rl_anti_theft_login).getVisibility());
        assertEquals(1, AppPreferences.getInstance(app).getLoginOk(0));

        AntiTheftPreferencesManager prefs = AntiTheftPreferencesManager.getInstance(app);
        CheckBox wipe = panel.getView().findViewById(R.id.checkbox_wipe);
        assertTrue(wipe.isChecked());
        wipe.performClick();
        assertFalse(prefs.isEnableFeature("UseWipeRemote"));
        CheckBox lock = panel.getView().findViewById(R.id.checkbox_lock);
        lock.performClick();
        assertFalse(prefs.isEnableFeature("UseLockRemote"));
        lock.performClick();
        assertTrue(prefs.isEnableFeature("UseLockRemote"));
    }

    @Test
    public void pinOptionCreatesAPinOnThePad() {
        AppPreferences.getInstance(app).setLoginOk(1);
        AntiTheftFragment panel = openPanel();
        CheckBox pin = panel.getView().findViewById(R.id.checkbox_pin_code);
        assertFalse(pin.isChecked());

        // Ticked: a notice explains the PIN; confirming it opens the pad to create one.
        pin.performClick();
        ShadowLooper.idleMainLooper();
        InfoDialog notice = (InfoDialog) ShadowDialog.getLatestDialog();
        notice.findViewById(com.braverex.main.R.id.b_dialog_info_button_ok).performClick();
        Intent pad = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NumpadActivity.ACTION_CREATE_PIN, pad.getAction());
        assertFalse(pin.isChecked());

        NumpadActivity created = NumpadActivityTest.createPin(pad, "2580", "2580");
        shadowOf(main).receiveResult(pad, shadowOf(created).getResultCode(), shadowOf(created).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(pin.isChecked());
        assertEquals(View.VISIBLE, panel.getView().findViewById(R.id.layout_pin_code).getVisibility());
        assertEquals("2580", AntiTheftPreferencesManager.getInstance(app).getPinCode());

        // Unticked: the PIN is given up.
        pin.performClick();
        assertEquals(null, AntiTheftPreferencesManager.getInstance(app).getPinCode());
        assertEquals(View.GONE, panel.getView().findViewById(R.id.layout_pin_code).getVisibility());
    }

    @Test
    public void trustedPhoneAsksForItsNumberWhichTheServerMustAccept() throws Exception {
        StandInServer server = StandInServer.start(0, null);
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("server_address", "http://127.0.0.1:" + server.getPort()).commit();
            AppPreferences.getInstance(app).setLoginOk(1);
            AntiTheftFragment panel = openPanel();
            AntiTheftPreferencesManager prefs = AntiTheftPreferencesManager.getInstance(app);
            CheckBox trusted = panel.getView().findViewById(R.id.checkbox_trusted_phone);
            assertFalse(trusted.isChecked());

            // Ticked: the number is asked for; cancelling leaves the feature off.
            trusted.performClick();
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(trusted.isChecked());
            assertFalse(prefs.isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER"));

            // A number typed in goes to the server; the stand-in refuses the change, so it is not
            // kept and the box is unticked again.
            trusted.performClick();
            prompt = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(prompt).getView()).setText("0987654321");
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.waitFor(() -> !trusted.isChecked());
            assertEquals(app.getString(StringIds.unsuccess), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals("", prefs.getTrustedNumber(""));
            assertFalse(prefs.isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPasswordChangedElsewhereIsTheOneSentWithTheTrustedNumber() throws Exception {
        StandInServer server = Host.server(app);
        try {
            // The password was changed on another phone: the server has the new one, this phone the old.
            String changed = PasswordCheckTask.encodePassword(null, "Red-Kite42");
            AppUtils2.postRequest(app, "register", "username=%2B84912345678&password=" + changed + "&repassword=" + changed);
            AppPreferences.getInstance(app).setHavePhoneNumber("+84912345678");
            AppPreferences.getInstance(app).setPlainTextPass(PASSWORD);
            AntiTheftFragment panel = openPanel();
            login(panel, "Red-Kite42");
            Host.waitFor(() -> AppPreferences.getInstance(app).getLoginOk(0) == 1);

            CheckBox trusted = panel.getView().findViewById(R.id.checkbox_trusted_phone);
            trusted.performClick();
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(prompt).getView()).setText("0987654321");
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.waitFor(() -> AntiTheftPreferencesManager.getInstance(app)
                    .isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER"));
            assertEquals(app.getString(StringIds.change_2phone_success),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            server.stop();
        }
    }

    /** The phone's contacts: the one picked, with its number, looked up by id. */
    public static final class PickedContact extends QueryOnlyProvider {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            if ("2".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[] {2, "098-765 4321"});
            }
            return cursor;
        }
    }

    @Test
    public void trustedPhoneNumberIsPickedFromTheContacts() throws Exception {
        StandInServer server = Host.server(app);
        try {
            // The account on the server, which takes the change with the account's password.
            String kept = PasswordCheckTask.encodePassword(null, PASSWORD);
            AppUtils2.postRequest(app, "register", "username=%2B84912345678&password=" + kept + "&repassword=" + kept);
            // A new user's number step, whose country code the panel puts before a number.
            GetPhoneNumber phone = Robolectric.buildActivity(GetPhoneNumber.class).setup().get();
            phone.phoneNumberInput.setText("0912 345 678");
            phone.actionButton.performClick();
            Host.waitFor(() -> phone.otpLayout.getVisibility() == View.VISIBLE);
            phone.otpInput.setText(server.codeFor("84912345678"));
            phone.verifyButton.performClick();
            Host.waitFor(phone::isFinishing);
            Robolectric.setupContentProvider(PickedContact.class, ContactsContract.AUTHORITY);
            AntiTheftFragment panel = openPanel();
            login(panel, PASSWORD);
            CheckBox trusted = panel.getView().findViewById(R.id.checkbox_trusted_phone);

            // The number dialog's contacts button opens the contact picker.
            trusted.performClick();
            shadowOf(main).clearNextStartedActivities();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            ShadowLooper.idleMainLooper();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(GetContacts.class.getName(), open.getComponent().getClassName());
            GetContacts picker = Robolectric.buildActivity(GetContacts.class, open).setup().get();
            Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
            shadowOf(picker).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2")));
            ((InfoDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            assertTrue(picker.isFinishing());

            // Back on the panel, the dialog holds the picked number; OK sends it to the server.
            controller.pause().resume();
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            assertEquals("0987654321", ((EditText) shadowOf(prompt).getView()).getText().toString());
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AntiTheftPreferencesManager prefs = AntiTheftPreferencesManager.getInstance(app);
            Host.waitFor(() -> prefs.isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER"));
            assertEquals("+84987654321", prefs.getTrustedNumber(""));
            assertEquals("+84987654321", server.accountDetail("+84912345678", "emei"));
            assertTrue(trusted.isChecked());
            assertEquals(app.getString(StringIds.change_2phone_success),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            server.stop();
        }
    }
}
