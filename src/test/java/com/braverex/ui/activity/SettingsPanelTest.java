package com.braverex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.standin.StandInServer;
import com.braverex.standin.UploadStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.EditTextDialog;
import unnamed.InfoDialog;
import unnamed.InputDialog;
import unnamed.SettingFragment;
import unnamed.StringIds;
import unnamed.StringIds2;
import unnamed.ViewIds3;

/**
 * The settings panel of the main screen: "update now" asks the update server, "send log" uploads
 * the log, the second number and the e-mail are changed at the account server, the language
 * list sets the screen's language; each row's text shows, with the edit icon that changes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {
    private Application app;
    private StandInServer server;
    private SettingFragment panel;
    private BMSActivity main;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        app = (Application) Host.start();
        server = Host.server(app);
        AppPreferences prefs = AppPreferences.getInstance(app);
        Host.returningUser(prefs);

        main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        main.settingTitle.performClick();
        ShadowLooper.idleMainLooper();
        panel = (SettingFragment) main.getSupportFragmentManager().findFragmentById(ViewIds3.fl_layout_setting_fragment);
    }

    @After
    public void tearDown() {
        server.stop();
        FreshHost.reset();
    }

    @Test
    public void updateNowAsksTheServerAndSaysNothingIsNew() throws Exception {
        panel.updateButton.performClick();
        assertTrue(panel.progressDialog.isShowing());
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InfoDialog);
        assertTrue(!panel.progressDialog.isShowing());
        assertEquals(panel.getString(StringIds.not_detect_new_version), ((InfoDialog) ShadowDialog.getLatestDialog()).content);
        assertTrue(AppPreferences.getInstance(app).getString("Last time update", "").length() > 0);
    }

    @Test
    public void sendLogUploadsTheLogFileItFound() throws Exception {
        UploadStandIn upload = UploadStandIn.start(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("upload_server_address", "http://127.0.0.1:" + upload.getPort()).commit();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        java.io.File log = new java.io.File(Environment.getExternalStorageDirectory(), "ACMEGUARD/bms.txt");
        log.getParentFile().mkdirs();
        java.nio.file.Files.write(log.toPath(), "log line\n".getBytes());
        try {
            panel.sendLogButton.performClick();
            Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InfoDialog);
            assertEquals(1, upload.logCount());
            assertEquals(panel.getString(StringIds2.send_log_success), ((InfoDialog) ShadowDialog.getLatestDialog()).content);
        } finally {
            upload.stop();
        }
    }

    @Test
    public void updateNowWithoutANetworkSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Dialog before = ShadowDialog.getLatestDialog();
        panel.updateButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(panel.getString(StringIds.no_network_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void rowsShowTheirWholeTextAndTheEditIconOpensThePasswordChange() {
        View root = panel.getView();
        for (int id : new int[] {ViewIds3.three_label, ViewIds3.three_value, ViewIds3.account_setting,
                ViewIds3.account_phone_textview, ViewIds3.support_textview, ViewIds3.support_phone_title,
                ViewIds3.support_phone, ViewIds3.support_email_title, ViewIds3.support_email,
                ViewIds3.support_web_title, ViewIds3.support_web}) {
            TextView row = root.findViewById(id);
            assertTrue(row.getText().length() > 0);
            assertTrue(row.getHeight() >= row.getLineCount() * row.getLineHeight());
        }
        assertTrue(root.findViewById(ViewIds3.send_bms_logfile).getHeight() > 0);
        assertTrue(root.findViewById(ViewIds3.language_spinner).getHeight() > 0);

        ImageView edit = root.findViewById(ViewIds3.iv_fragment_setting_change_password);
        assertTrue(edit.isShown() && edit.getWidth() > 0 && edit.getHeight() > 0);
        shadowOf(app).clearNextStartedActivities();
        edit.performClick();
        assertEquals(com.braverex.setting.ChangePassActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondNumberAndEmailAreKeptByTheServerAndTheApp() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        String number = prefs.getUsername();
        String password = prefs.getPassword("");
        AppUtils.postRequest(app, "register", "username=" + Uri.encode(number) + "&password=" + password
                + "&repassword=" + password + "&customer_name=Lan");

        panel.getView().findViewById(ViewIds3.iv_fragment_setting_change_phone_second).performClick();
        EditTextDialog numberDialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        numberDialog.editText.setText("+84987654321");
        numberDialog.addOkButton.performClick();
        Host.waitFor(() -> "+84987654321".equals(prefs.getHave2PhoneNumber("")));
        assertEquals("+84987654321", server.accountDetail(number, "emei"));
        assertEquals("+84987654321", panel.phoneSecondValue.getText().toString());

        panel.getView().findViewById(ViewIds3.iv_fragment_setting_change_email).performClick();
        InputDialog emailDialog = (InputDialog) ShadowDialog.getLatestDialog();
        emailDialog.input.setText("lan@example.com");
        emailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> "lan@example.com".equals(prefs.getBmisEmail("")));
        assertEquals("lan@example.com", server.accountDetail(number, "email"));
        assertEquals("lan@example.com", panel.emailValue.getText().toString());

        // With a password the server does not know, nothing is kept.
        prefs.setPassword("ffffffffffffffffffffffffffffffff");
        panel.getView().findViewById(ViewIds3.iv_fragment_setting_change_email).performClick();
        emailDialog = (InputDialog) ShadowDialog.getLatestDialog();
        emailDialog.input.setText("other@example.com");
        emailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> app.getString(StringIds.unsuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("lan@example.com", server.accountDetail(number, "email"));
        assertEquals("lan@example.com", prefs.getBmisEmail(""));
    }

    @Test
    public void pickingVietnameseGivesTheVietnameseLocale() {
        Spinner languages = panel.languageSpinner;
        assertEquals("Vietnamese", languages.getAdapter().getItem(1).toString());
        languages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        languages.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, AppPreferences.getInstance(app).getLanguage(0));
        assertEquals("vi", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
