package com.braverex.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IInterface;
import android.telephony.SmsManager;
import android.view.View;

import com.android.internal.telephony.ISms;
import com.braverex.Host;
import com.braverex.antivirus.ScanFixture;
import com.braverex.core.FreshHost;
import com.braverex.setup.KeyRequestActivity;
import com.braverex.sms.SendSMSService;
import com.braverex.standin.BillingStandIn;
import com.braverex.standin.StandInServer;
import com.braverex.ui.activity.BMSActivity;
import com.braverex.ui.activity.NotificationPopupActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.LicenseFragment;
import unnamed.PurchaseInfo;
import unnamed.StringIds2;
import unnamed.ViewIds3;

/**
 * The licence screens lead to an order, a key or an SMS registration; none of them licenses the
 * app by itself (the order server keeps orders unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseScreensTest {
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

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The main screen with its licence panel open. */
    private static LicenseFragment openPanel(BMSActivity main) {
        main.licenseTitle.performClick();
        ShadowLooper.idleMainLooper();
        return (LicenseFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIds3.fl_layout_license_fragment);
    }

    private static String latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void orderFromTheLicencePanelStaysUnpaid() throws Exception {
        // Where orders are taken by form rather than online.
        prefs.setAccountLocation(1);
        LicenseFragment panel = openPanel(Robolectric.buildActivity(BMSActivity.class).setup().get());
        panel.buyButton.performClick();
        Intent toOrder = nextStarted();
        assertEquals(BuyBMSActivity.class.getName(), toOrder.getComponent().getClassName());
        // A first purchase, not a renewal.
        assertEquals("01", prefs.getString(AppPreferences.KEY_ORDER_TYPE, ""));

        BuyBMSActivity order = Robolectric.buildActivity(BuyBMSActivity.class, toOrder).setup().get();
        assertEquals("+84912345678", order.phoneInput.getText().toString());
        order.addressInput.setText("12 Hang Bac");
        order.findViewById(com.braverex.main.R.id.b_buy_bms_ok).performClick();
        // A name is required: nothing is sent.
        assertEquals(View.VISIBLE, order.nameError.getVisibility());
        assertTrue(server.getOrders().isEmpty());

        order.nameInput.setText("Lan");
        order.findViewById(com.braverex.main.R.id.b_buy_bms_ok).performClick();
        Host.waitFor(order::isFinishing);
        Map<String, String> kept = server.getOrders().get(0);
        assertEquals("Lan", kept.get("name"));
        assertEquals("12 Hang Bac", kept.get("address"));
        assertEquals(BuyBMSActivity.ORDER_SENT, prefs.getInt("order_status", 0));
        assertFalse(prefs.getActive());
        panel.showLicenseState();
        assertEquals(View.VISIBLE, panel.registerButton.getVisibility());
    }

    @Test
    public void onlineRenewalFromThePanelStaysUnpaid() throws Exception {
        LicenseFragment panel = openPanel(Robolectric.buildActivity(BMSActivity.class).setup().get());
        panel.buyButton.performClick();
        assertTrue(latestAlert().startsWith("Error purchasing: "));
        assertEquals(View.GONE, panel.loadingView.getVisibility());
        assertFalse(prefs.getRenewedThailand());
        assertEquals(View.VISIBLE, panel.buyButton.getVisibility());

        // Only a purchase that was paid renews the licence, and the buy button goes.
        prefs.setExperied(true);
        BillingStandIn.pay(new PurchaseInfo("inapp", "{\"productId\":\"bms_year\",\"purchaseToken\":\"t1\"}"));
        panel.buyButton.performClick();
        assertEquals(app.getString(StringIds2.renew_success), latestAlert());
        assertTrue(prefs.getRenewedThailand());
        assertFalse(prefs.getExperied(true));
        assertEquals(View.GONE, panel.buyButton.getVisibility());
        assertFalse(prefs.getActive());
        panel.onResume();   // and it stays hidden when the panel comes back
        assertEquals(View.GONE, panel.buyButton.getVisibility());
    }

    @Test
    public void customerDetailsFromThePanelAreKeptAtTheServer() throws Exception {
        String kept = prefs.getMd5Pass("");
        AppUtils.postRequest(app, "register", "username=%2B84912345678&password=" + kept
                + "&repassword=" + kept + "&customer_name=Lan");
        ActivityController<BMSActivity> controller = Robolectric.buildActivity(BMSActivity.class).setup();
        BMSActivity main = controller.get();
        LicenseFragment panel = openPanel(main);
        panel.getView().findViewById(ViewIds3.customer_info_layout).performClick();
        ShadowActivity.IntentForResult toInfo = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomerProInfoActivity.class.getName(), toInfo.intent.getComponent().getClassName());
        controller.pause();

        CustomerProInfoActivity info = Robolectric.buildActivity(CustomerProInfoActivity.class, toInfo.intent).setup().get();
        info.nameEdit.setText("Lan Nguyen");
        info.addressEdit.setText("12 Hang Bac");
        info.findViewById(ViewIds3.button_update).performClick();
        Host.waitFor(info::isFinishing);
        assertEquals("12 Hang Bac", server.accountDetail("+84912345678", "address"));

        shadowOf(main).receiveResult(toInfo.intent, shadowOf(info).getResultCode(), null);
        controller.resume();
        Host.waitFor(() -> panel.infoContentText.getText().toString().contains("12 Hang Bac"));
        assertTrue(panel.infoContentText.getText().toString().startsWith("Lan Nguyen\n"));
    }

    @Test
    public void smsRegistrationFromThePanelWaitsForItsMessage() {
        // Location 3 registers by SMS.
        prefs.setAccountLocation(3);
        LicenseFragment panel = openPanel(Robolectric.buildActivity(BMSActivity.class).setup().get());
        panel.registerButton.performClick();
        Intent send = ScanFixture.startedService(app, SendSMSService.class);
        assertEquals("5550100", send.getStringExtra("phone number"));
        assertEquals("BK", send.getStringExtra("content"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        assertFalse(prefs.getActive());
    }

    @Test
    public void renewalPopupFillsTheOrderForm() {
        GiaHanBMSPopupActivity popup = Robolectric.buildActivity(GiaHanBMSPopupActivity.class).setup().get();
        // The notice shows first, the form only after its OK.
        assertTrue(popup.messageText.isShown() && popup.okButton.isShown());
        assertFalse(popup.nameEdit.isShown() || popup.confirmButton.isShown());
        popup.okButton.performClick();
        assertFalse(popup.messageText.isShown() || popup.okButton.isShown());
        assertTrue(popup.nameEdit.isShown() && popup.phoneEdit.isShown() && popup.confirmButton.isShown());
        assertFalse(popup.nameErrorText.isShown() || popup.phoneErrorText.isShown());
        popup.nameEdit.setText("Lan");
        popup.phoneEdit.setText("0912");
        popup.confirmButton.performClick();
        assertTrue(popup.phoneErrorText.isShown());
        assertFalse(popup.nameErrorText.isShown());
        popup.phoneEdit.setText("0912345678");
        popup.confirmButton.performClick();
        assertTrue(popup.isFinishing());
        Intent toOrder = nextStarted();
        BuyBMSActivity order = Robolectric.buildActivity(BuyBMSActivity.class, toOrder).setup().get();
        assertEquals("Lan", order.nameInput.getText().toString());
        assertEquals("0912345678", order.phoneInput.getText().toString());
    }

    @Test
    public void expiredLicenceOffersAnOrderOrAKey() {
        // Where orders are taken by form rather than online.
        prefs.putInt("Account's Location", 1);
        LicenseExpiredActivity expired = Robolectric.buildActivity(LicenseExpiredActivity.class).setup().get();
        expired.orderButton.performClick();
        assertEquals(BuyBMSActivity.class.getName(), nextStarted().getComponent().getClassName());
        expired.registerButton.performClick();
        assertEquals(KeyRequestActivity.class.getName(), nextStarted().getComponent().getClassName());

        UpgradeBMSPro upgrade = Robolectric.buildActivity(UpgradeBMSPro.class).setup().get();
        upgrade.orderButton.performClick();
        assertEquals(BuyBMSActivity.class.getName(), nextStarted().getComponent().getClassName());

        BuyRequestActivity request = Robolectric.buildActivity(BuyRequestActivity.class).setup().get();
        request.orderButton.performClick();
        assertEquals(BuyBMSActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(prefs.getActive());
    }

    /** A phone with SMS: the platform's SMS service that SmsManager asks before it sends. */
    private void installSmsService() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        Binder binder = new Binder();
        IInterface service = (IInterface) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] {ISms.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 1 : type == boolean.class ? Boolean.FALSE : null;
                });
        binder.attachInterface(service, "com.android.internal.telephony.ISms");
        ShadowServiceManager.addBinderService("isms", ISms.class, service);
    }

    @Test
    public void monthlyOfferSendsTheRegistrationSms() throws Exception {
        installSmsService();
        // The buy request that the buy notification opens, with its monthly offer.
        BuyRequestActivity request = Robolectric.buildActivity(BuyRequestActivity.class).setup().get();
        ArrayList<View> monthly = new ArrayList<>();
        request.getWindow().getDecorView().findViewsWithText(monthly,
                app.getString(com.braverex.main.R.string.dang_ky_theo_thang), View.FIND_VIEWS_WITH_TEXT);
        monthly.get(0).performClick();
        assertTrue(request.isFinishing());
        Intent toOffer = nextStarted();
        assertEquals(MonthlyLicenseRecommendActivity.class.getName(), toOffer.getComponent().getClassName());
        MonthlyLicenseRecommendActivity offer = Robolectric.buildActivity(MonthlyLicenseRecommendActivity.class, toOffer).setup().get();
        offer.findViewById(ViewIds3.ok_button).performClick();
        assertTrue(offer.isFinishing());
        Intent send = ScanFixture.startedService(app, SendSMSService.class);
        assertEquals(NotificationPopupActivity.class.getName(), nextStarted().getComponent().getClassName());

        Robolectric.buildService(SendSMSService.class, send).create().startCommand(0, 1);
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        Host.waitFor(() -> sms.getLastSentTextMessageParams() != null);
        assertEquals("5555", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("BK1", sms.getLastSentTextMessageParams().getText());
        assertFalse(prefs.getActive());
    }
}
