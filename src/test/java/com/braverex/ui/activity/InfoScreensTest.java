package com.braverex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.GetPhoneNumber;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.AppPreferences;

/** The help, notice and partner-app screens, opened with what their callers give them. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        AppPreferences.instance = null;
    }

    /** As BMSActivity.openHelpActivity opens it. */
    private ActivityController<HelpActivity> help(String title, String content) {
        Intent intent = new Intent(app, HelpActivity.class)
                .putExtra("bms.main.help_content", content).putExtra("bms.main.help_title", title);
        return Robolectric.buildActivity(HelpActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void helpForAnAccountToVerifyStaysUntilTheUserVerifies() {
        String verifyText = app.getString(R.string.xac_thuc_lai_tai_khoan);
        HelpActivity screen = help("Account", verifyText).get();
        assertEquals("Account", ((TextView) screen.findViewById(R.id.tv_banner_bms_notice_title)).getText().toString());
        assertEquals(app.getString(R.string.verify), screen.checkAgainButton.getText().toString());

        // Back does not close it; verifying restarts the phone number setup.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        screen.checkAgainButton.performClick();
        assertEquals(GetPhoneNumber.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void helpToTryLaterClosesOnReturnOnceTheUserCheckSucceeded() {
        ActivityController<HelpActivity> controller = help("Account", app.getString(R.string.check_exist_user_later));
        assertEquals(View.VISIBLE, controller.get().checkAgainButton.getVisibility());
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        AppPreferences.getInstance(app).putBoolean("checkExistUserSuccess", true);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        // Any other text has no button.
        assertEquals(View.GONE, help("Help", "How to use").get().checkAgainButton.getVisibility());
    }

    @Test
    public void noticePopupShowsTheMessageItsCallerSetAndClosesOnOk() {
        NotificationPopupActivity.popupContent = "Thanks for buying a <b>licence</b>";
        NotificationPopupActivity screen = Robolectric.buildActivity(NotificationPopupActivity.class).setup().get();
        assertEquals("Thanks for buying a licence",
                ((TextView) screen.findViewById(R.id.notification_content)).getText().toString());
        screen.okButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void partnerAppScreenClosesOnceBothPartnerAppsAreInstalled() {
        ActivityController<FPTIntegrateActivity> controller = Robolectric.buildActivity(FPTIntegrateActivity.class).setup();
        assertFalse(controller.get().isFinishing());
        // Both partner apps absent: the safe box shows the same "off" colour as BTalk.
        int safeboxOff = iconColour(controller.get().safeboxStatusView);
        assertEquals(iconColour(controller.get().btalkStatusView), safeboxOff);
        // The partner APKs are not shipped, so the install button has nothing to open.
        ((Button) controller.get().findViewById(R.id.install_button)).performClick();
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        // With an APK, the installer is handed it through the app's file provider.
        File apk = new File(app.getExternalCacheDir(), "bkav_safe_box.apk");
        assertEquals("content://com.braverex.main.provider/external_cache/bkav_safe_box.apk",
                FileProvider.getUriForFile(app, app.getPackageName() + ".provider", apk).toString());

        for (String pkg : new String[] {"com.braverex.bpb.main", "bkav.android.btalk"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        controller.pause().resume();
        assertTrue(controller.get().isSafeboxInstalled && controller.get().isBTalkInstalled);
        assertEquals(iconColour(controller.get().btalkStatusView), iconColour(controller.get().safeboxStatusView));
        assertNotEquals(safeboxOff, iconColour(controller.get().safeboxStatusView));
        assertTrue(controller.get().isFinishing());
    }

    /** The colour of the status icon that FPTIntegrateActivity puts left of a partner app's name. */
    private static int iconColour(TextView status) {
        return ((BitmapDrawable) status.getCompoundDrawables()[0]).getBitmap().getPixel(12, 12);
    }

    @Test
    public void guideAndCongratulationShowTheirTextAndClose() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(guide.guideContentView.getText().length() > 0);
        assertTrue(guide.controlCommandView.getDrawable() != null);
        guide.findViewById(R.id.ib_banner_bms_notice_back).performClick();
        assertTrue(guide.isFinishing());

        CongratuationActivity thanks = Robolectric.buildActivity(CongratuationActivity.class).setup().get();
        assertEquals(app.getString(R.string.thanks_for_buy_license_key_1), thanks.detailsView.getText().toString());
        thanks.okButton.performClick();
        assertTrue(thanks.isFinishing());
    }
}
