package com.braverex.mobile.bms.batman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

/** The PIN pad: a new PIN is typed, then typed again to confirm, and only then kept. */
@RunWith(RobolectricTestRunner.class)
public class NumpadActivityTest {
    private Application app;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    /** Taps the digits (and Del as 'D') on the pad's keys. */
    static void type(NumpadActivity activity, String keys) {
        KeyboardView pad = activity.findViewById(R.id.numpad_view);
        for (char c : keys.toCharArray()) {
            int code = c == 'D' ? KeyEvent.KEYCODE_DEL : KeyEvent.KEYCODE_0 + (c - '0');
            for (Keyboard.Key key : pad.getKeyboard().getKeys()) {
                if (key.codes[0] == code) {
                    float x = key.x + key.width / 2f + pad.getPaddingLeft();
                    float y = key.y + key.height / 2f + pad.getPaddingTop();
                    long now = SystemClock.uptimeMillis();
                    pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    ShadowLooper.idleMainLooper();
                }
            }
        }
    }

    /** Types the PIN on the create screen and the confirmation on the screen it opens. */
    static NumpadActivity createPin(Intent create, String pin, String confirmation) {
        NumpadActivity first = Robolectric.buildActivity(NumpadActivity.class, create).setup().get();
        type(first, pin);
        ShadowActivity.IntentForResult request = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(NumpadActivity.REQUEST_CODE_CONFIRM_PIN, request.requestCode);
        assertEquals(NumpadActivity.ACTION_CONFIRM_PIN, request.intent.getAction());

        NumpadActivity second = Robolectric.buildActivity(NumpadActivity.class, request.intent).setup().get();
        type(second, confirmation);
        assertTrue(second.isFinishing());
        shadowOf(first).receiveResult(request.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        return first;
    }

    private Intent create() {
        return new Intent(app, NumpadActivity.class).setAction(NumpadActivity.ACTION_CREATE_PIN);
    }

    @Test
    public void pinTypedTwiceIsKept() {
        NumpadActivity first = createPin(create(), "125D34", "1234");   // a slip is deleted
        assertEquals("1234", AntiTheftPreferencesManager.getInstance(app).getPinCode());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertTrue(first.isFinishing());
    }

    @Test
    public void pinNotConfirmedIsNotKept() {
        NumpadActivity first = createPin(create(), "1234", "4321");
        assertNull(AntiTheftPreferencesManager.getInstance(app).getPinCode());
        assertEquals(false, first.isFinishing());

        NumpadActivity shortPin = Robolectric.buildActivity(NumpadActivity.class, create()).setup().get();
        type(shortPin, "12");
        shortPin.findViewById(R.id.button).performClick();
        assertNull(shadowOf(shortPin).getNextStartedActivityForResult());
    }
}
