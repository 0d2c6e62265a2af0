package com.braverex.util.ui.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.braverex.Host;
import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating button over other apps: it can be dragged, a tap answers, and it goes with the service. */
@RunWith(RobolectricTestRunner.class)
public class OverlayShowingServiceTest {

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void buttonFloatsMovesWithTheFingerAndLeavesWithTheService() throws Exception {
        Context app = Host.start();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int before = windows.getViews().size();

        ServiceController<OverlayShowingService> controller = Robolectric.buildService(OverlayShowingService.class).create();
        OverlayShowingService service = controller.get();
        assertEquals(before + 2, windows.getViews().size());

        // A drag moves the window and is not taken for a tap.
        assertEquals(false, service.onTouch(service.overlayButton, event(MotionEvent.ACTION_DOWN, 10, 10)));
        service.onTouch(service.overlayButton, event(MotionEvent.ACTION_MOVE, 110, 60));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.overlayButton.getLayoutParams();
        assertEquals(100, params.x);
        assertEquals(50, params.y);
        assertTrue(service.onTouch(service.overlayButton, event(MotionEvent.ACTION_UP, 110, 60)));

        service.overlayButton.performClick();
        assertEquals("Overlay button click event", ShadowToast.getTextOfLatestToast());

        controller.destroy();
        assertEquals(before, windows.getViews().size());
    }
}
