package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.braverex.Host;
import com.braverex.antivirus.ScanFixture;
import com.braverex.core.FreshHost;
import com.braverex.sms.SendSMSService;
import com.braverex.standin.StandInServer;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.InfoDialog;
import unnamed.StringIds;
import unnamed.StringIds2;
import unnamed.ViewIds3;

/**
 * A new user's setup against the stand-in server: the phone number is confirmed with the code the
 * server sends, the server's account check leads to the account's creation or to the login, which
 * checks the password, and a forgotten password is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSetupTest {
    private static final String NUMBER = "+84912345678";

    private Application app;
    private StandInServer server;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        // A new process: no SMS registration started (the licence panel's sets it) in the last 5 minutes.
        unnamed.AppUtils2.startTime = 0;
        app = (Application) Host.start();
        server = Host.server(app);
        prefs = AppPreferences.getInstance(app);
        prefs.putBoolean("welcome", true);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
        server.stop();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void numberIsConfirmedAndAccountCreated() throws Exception {
        GetPhoneNumber phone = Robolectric.buildActivity(GetPhoneNumber.class).setup().get();
        // No number: a notice whose OK leaves the number step as it was.
        phone.actionButton.performClick();
        InfoDialog notice = (InfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(StringIds2.enter_phonenumber_remind), notice.content);
        notice.okButton.performClick();
        assertEquals(app.getString(StringIds2.check_phone_number), phone.actionButton.getText().toString());
        assertEquals(View.GONE, phone.otpLayout.getVisibility());

        phone.phoneNumberInput.setText("0912 345 678");
        phone.actionButton.performClick();
        Host.waitFor(() -> phone.otpLayout.getVisibility() == View.VISIBLE);

        // A wrong code is refused and the number is not taken.
        phone.otpInput.setText("x");
        phone.verifyButton.performClick();
        Host.waitFor(() -> phone.otpInput.getText().length() == 0);
        assertEquals("", prefs.getHavePhoneNumber());

        String code = server.codeFor(NUMBER.substring(1));
        assertNotNull(code);
        phone.otpInput.setText(code);
        phone.verifyButton.performClick();
        Host.waitFor(phone::isFinishing);
        assertEquals(NUMBER, prefs.getHavePhoneNumber());
        // The number has no account yet: the account screen follows.
        Intent toAccount = nextStarted();
        assertTrue(prefs.getBoolean("checkExistUserSuccess", false));
        assertEquals(Account.class.getName(), toAccount.getComponent().getClassName());

        Account account = Robolectric.buildActivity(Account.class, toAccount).setup().get();
        account.passwordField.setText("123456");
        account.repasswordField.setText("123456");
        account.nextButton.performClick();
        // A common password is refused.
        assertEquals(View.GONE, account.emailLayout.getVisibility());
        account.passwordField.setText("Blue-Heron7");
        account.repasswordField.setText("Blue-Heron8");
        account.nextButton.performClick();
        assertEquals(View.GONE, account.emailLayout.getVisibility());
        account.repasswordField.setText("Blue-Heron7");
        account.nextButton.performClick();
        assertEquals(View.VISIBLE, account.emailLayout.getVisibility());
        account.nameRemindField.setText("Lan");
        account.emailField.setText("lan@example.com");
        account.completeButton.performClick();
        Host.waitFor(account::isFinishing);

        assertTrue(server.hasAccount(NUMBER));
        // The server keeps the password salted as the app's own checks salt it.
        assertEquals(kept("Blue-Heron7"), server.accountDetail(NUMBER, "password"));
        assertEquals(kept("Blue-Heron7"), prefs.getMd5Pass(""));
        assertTrue(prefs.hasAccount(false));
        assertEquals(BMSActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The number step with the code the server sent: the screen that follows. */
    private Intent confirmNumber() throws Exception {
        GetPhoneNumber phone = Robolectric.buildActivity(GetPhoneNumber.class).setup().get();
        phone.phoneNumberInput.setText("0912 345 678");
        phone.actionButton.performClick();
        Host.waitFor(() -> phone.otpLayout.getVisibility() == View.VISIBLE);
        phone.otpInput.setText(server.codeFor(NUMBER.substring(1)));
        phone.verifyButton.performClick();
        Host.waitFor(phone::isFinishing);
        return nextStarted();
    }

    @Test
    public void loginChecksThePasswordWithTheServer() throws Exception {
        // An account that the server keeps for this number, with its second number and e-mail.
        String hash = kept("Blue-Heron7");
        assertEquals("result:1", post("username=" + NUMBER.replace("+", "%2B") + "&password=" + hash
                + "&repassword=" + hash + "&customer_name=Lan&email=lan%40example.com&emei=%2B84987654321"));

        // The account check finds it: the login screen follows, and the app keeps its details.
        Intent toLogin = confirmNumber();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(prefs.getXacThucChuaCoPass(false));
        assertEquals("+84987654321", prefs.getHave2PhoneNumber(""));
        assertEquals("lan@example.com", prefs.getBmisEmail(""));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.passwordEdit.setText("Blue-Heron6");
        login.loginButton.performClick();
        Host.waitFor(() -> !LoginActivity.progressDialog.isShowing());
        assertEquals(app.getString(unnamed.StringIds.unsuccess), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(0, prefs.getLoginOk(0));

        login.passwordEdit.setText("Blue-Heron7");
        login.loginButton.performClick();
        Host.waitFor(login::isFinishing);
        assertEquals(1, prefs.getLoginOk(0));
        // The app keeps the password as the server does, for the checks it makes offline.
        assertEquals(hash, prefs.getMd5Pass(""));
        assertFalse(prefs.getXacThucChuaCoPass(true));
        assertEquals(BMSActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginAfterAnAccountConflictChecksTheAppStateAgain() throws Exception {
        String hash = kept("Blue-Heron7");
        post("username=" + NUMBER.replace("+", "%2B") + "&password=" + hash + "&repassword=" + hash + "&customer_name=Lan");
        prefs.setHavePhoneNumber(NUMBER);
        prefs.setAccountConflict(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The password is taken; the server's app-state check then finds the account in order.
        login.passwordEdit.setText("Blue-Heron7");
        login.loginButton.performClick();
        Host.waitFor(login::isFinishing);
        assertFalse(prefs.getAccountConflict());
        assertTrue(prefs.getBoolean("USER_EXISTED_SUCCESS", false));
        assertEquals(BMSActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneSentToThePhoneAndMail() throws Exception {
        String hash = kept("Blue-Heron7");
        post("username=" + NUMBER.replace("+", "%2B") + "&password=" + hash + "&repassword=" + hash
                + "&customer_name=Lan&email=lan%40example.com&emei=%2B84987654321");
        // A returning user who has to log in again: the main screen opens the login screen.
        prefs.setHavePhoneNumber(NUMBER);
        prefs.setMd5Pass(hash);
        prefs.setHave2PhoneNumber("+84987654321");
        prefs.setBmisEmail("lan@example.com");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(ViewIds3.button_forgot).performClick();
        login.autoLoginCheckBox.setChecked(true);
        login.rememberCheckBox.setChecked(true);
        login.skipButton.performClick();
        // The server took a new password; it goes by SMS to the second number, and by mail.
        Host.waitFor(() -> !LoginActivity.progressDialog.isShowing());
        Intent sms = ScanFixture.startedService(app, SendSMSService.class);
        assertEquals("+84987654321", sms.getStringExtra("phone number"));
        String newPassword = sms.getStringExtra("content").substring(app.getString(StringIds.new_reset_pass_notify).length());
        assertEquals(kept(newPassword), server.accountDetail(NUMBER, "password"));
        Host.waitFor(() -> app.getString(StringIds.change_pass_success).equals(ShadowToast.getTextOfLatestToast()));

        // The new password logs in.
        login.passwordEdit.setText(newPassword);
        login.loginButton.performClick();
        assertTrue(login.isFinishing());
        assertEquals(1, prefs.getLoginOk(0));
    }

    /** The form the anti-theft panel sends to change the trusted number, with the kept plain password. */
    private String changeTrustedNumber() {
        return unnamed.AppUtils.postRequest(app, "", "username=" + NUMBER.replace("+", "%2B") + "&password="
                + prefs.getPlainTextPass() + "&emei=%2B84987654322&imei=&api_version=1");
    }

    @Test
    public void aPasswordTheServerRefusesIsNotKept() throws Exception {
        String hash = kept("Blue-Heron7");
        post("username=" + NUMBER.replace("+", "%2B") + "&password=" + hash + "&repassword=" + hash + "&customer_name=Lan");
        // The account is in conflict: no password is kept but the plain one of an earlier login.
        prefs.setHavePhoneNumber(NUMBER);
        prefs.setAccountConflict(true);
        prefs.setPlainTextPass("Blue-Heron7");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.passwordEdit.setText("Blue-Heron6");
        login.loginButton.performClick();
        Host.waitFor(() -> !LoginActivity.progressDialog.isShowing());
        assertEquals(0, prefs.getLoginOk(0));
        assertTrue(changeTrustedNumber().contains("result:1"));
    }

    @Test
    public void aPasswordChangedElsewhereIsKeptOnceTheServerTakesIt() throws Exception {
        String hash = kept("Blue-Heron9");
        post("username=" + NUMBER.replace("+", "%2B") + "&password=" + hash + "&repassword=" + hash + "&customer_name=Lan");
        // This phone still keeps the password from before the change.
        prefs.setHavePhoneNumber(NUMBER);
        prefs.setMd5Pass(kept("Blue-Heron7"));
        prefs.setPlainTextPass("Blue-Heron7");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.passwordEdit.setText("Blue-Heron9");
        login.loginButton.performClick();
        Host.waitFor(login::isFinishing);
        assertEquals(hash, prefs.getMd5Pass(""));
        assertTrue(changeTrustedNumber().contains("result:1"));
    }

    private static String kept(String password) {
        return AppUtils2.md5Hex(("<salt_prefix>" + password + "<salt_suffix>").getBytes());
    }

    private String post(String body) {
        return unnamed.AppUtils.postRequest(app, "register", body).trim();
    }
}
