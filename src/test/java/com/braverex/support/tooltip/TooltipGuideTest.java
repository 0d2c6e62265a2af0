package com.braverex.support.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.support.tooltip.accessibility.AccessActiveActivity;
import com.braverex.support.tooltip.accessibility.AccessActiveService;
import com.braverex.support.tooltip.notifylistener.NotifyActiveActivity;
import com.braverex.support.tooltip.notifylistener.NotifyActiveService;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The guides that show how to turn on accessibility, notification access and usage access: each
 * opens the system screen, lays its tooltip windows over it, and takes them away when the user
 * presses home or the tooltip's close icon.
 */
@RunWith(RobolectricTestRunner.class)
public class TooltipGuideTest {
    private Application app;
    /** Windows open before the tooltip (the guide's own). */
    private int baseWindows;

    @Before
    public void setUp() throws Exception {
        app = (Application) Host.start();
        shadowOf(app).clearStartedServices();
    }

    private int overlayCount() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews().size();
    }

    /** Opens the guide as the host does and runs the tooltip service it starts. */
    private Service openGuide(Class<? extends Activity> guide, String extra, String settingsAction) {
        Activity activity = Robolectric.buildActivity(guide, new Intent().putExtra(extra, "Turn on BMS")).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(settingsAction, shadowOf(app).getNextStartedActivity().getAction());

        Intent started = null;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent().getPackageName().equals(app.getPackageName())
                    && next.getComponent().getClassName().contains(".support.tooltip.")) {
                started = next;
            }
        }
        assertNotNull(started);
        baseWindows = overlayCount();
        try {
            Class<? extends Service> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            Service service = Robolectric.buildService(cls, started).create().startCommand(0, 1).get();
            ShadowLooper.idleMainLooper();
            return service;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void pressHome() {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void accessibilityGuideCoversTheSettingsScreenUntilHome() {
        Service service = openGuide(AccessActiveActivity.class, "ACCESSIBILITY_ACCESS", "android.settings.ACCESSIBILITY_SETTINGS");
        assertEquals(baseWindows + 4, overlayCount());
        pressHome();
        assertEquals(baseWindows, overlayCount());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notificationAccessGuideCoversTheSettingsScreenUntilHome() {
        Service service = openGuide(NotifyActiveActivity.class, "NOTIFY_ACCESS", "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        assertEquals(baseWindows + 4, overlayCount());
        pressHome();
        assertEquals(baseWindows, overlayCount());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void usageAccessGuideCoversTheSettingsScreenUntilHome() {
        Service service = openGuide(UsageAccessActiveActivity.class, "USAGE_ACCESS", "android.settings.USAGE_ACCESS_SETTINGS");
        assertTrue(overlayCount() > baseWindows);
        pressHome();
        assertEquals(baseWindows, overlayCount());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Taps a tooltip's close icon, which shows; the tooltip's windows go and its service stops. */
    private void close(ImageView icon, Class<? extends Service> service) {
        assertTrue(icon.isShown() && icon.getDrawable().getIntrinsicWidth() > 0);
        icon.performClick();
        assertEquals(baseWindows, overlayCount());
        assertEquals(service.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void accessibilityGuideMeasuresTheRowsItPointsAtAndClosesFromItsIcon() {
        AccessActiveService service = (AccessActiveService) openGuide(AccessActiveActivity.class, "ACCESSIBILITY_ACCESS", "android.settings.ACCESSIBILITY_SETTINGS");
        // The heights of the category, the service row and the switch, measured from the guide's
        // screens of them.
        assertTrue(service.categoryHeight > 0 && service.statusBarHeight > service.categoryHeight && service.switchHeight > 0);
        close(service.botCloseButton, AccessActiveService.class);
    }

    @Test
    public void notificationAndUsageGuidesCloseFromTheirIcons() {
        NotifyActiveService notify = (NotifyActiveService) openGuide(NotifyActiveActivity.class, "NOTIFY_ACCESS", "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        close(notify.closeButton, NotifyActiveService.class);
        UsageAccessActiveService usage = (UsageAccessActiveService) openGuide(UsageAccessActiveActivity.class, "USAGE_ACCESS", "android.settings.USAGE_ACCESS_SETTINGS");
        close(usage.closeButton, UsageAccessActiveService.class);
    }
}
