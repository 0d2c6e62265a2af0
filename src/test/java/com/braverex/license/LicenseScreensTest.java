package com.braverex.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IInterface;
import android.telephony.SmsManager;
import android.view.View;

import com.android.internal.telephony.ISms;
import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.setup.KeyRequestActivity;
import com.braverex.sms.SendSMSService;
import com.braverex.standin.StandInServer;
import com.braverex.ui.activity.BMSActivity;
import com.braverex.ui.activity.NotificationPopupActivity;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.AppPreferences;
import unnamed.LicenseFragment;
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

    @Test
    public void orderFromTheLicencePanelStaysUnpaid() throws Exception {
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        main.licenseTitle.performClick();
        ShadowLooper.idleMainLooper();
        LicenseFragment panel = (LicenseFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIds3.fl_layout_license_fragment);
        panel.buyButton.performClick();
        Intent toOrder = nextStarted();
        assertEquals(BuyBMSActivity.class.getName(), toOrder.getComponent().getClassName());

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
        MonthlyLicenseRecommendActivity offer = Robolectric.buildActivity(MonthlyLicenseRecommendActivity.class).setup().get();
        offer.findViewById(ViewIds3.ok_button).performClick();
        assertTrue(offer.isFinishing());
        Intent send;
        do {
            send = shadowOf(app).getNextStartedService();
            assertNotNull(send);
        } while (!SendSMSService.class.getName().equals(send.getComponent().getClassName()));
        assertEquals(NotificationPopupActivity.class.getName(), nextStarted().getComponent().getClassName());

        Robolectric.buildService(SendSMSService.class, send).create().startCommand(0, 1);
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        Host.waitFor(() -> sms.getLastSentTextMessageParams() != null);
        assertEquals("5555", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("BK1", sms.getLastSentTextMessageParams().getText());
        assertFalse(prefs.getActive());
    }
}
