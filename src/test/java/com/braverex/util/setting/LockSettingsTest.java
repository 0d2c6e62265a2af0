package com.braverex.util.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.Host;
import com.braverex.core.FreshHost;
import com.braverex.util.view.pattern.PatternView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.ProviderFactory;
import unnamed.StringIds2;
import unnamed.ViewIds2;

/** The app lock's PIN and pattern: each is asked twice and kept (as a hash) only when both match. */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        prefs = AppPreferences.getInstance(Host.start());
    }

    private static void typePin(CreateLockPinActivity screen, String digits) {
        KeyboardView keyboard = screen.findViewById(ViewIds2.keyboard_app_lock_pin);
        KeyboardView.OnKeyboardActionListener keys =
                ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        for (char c : digits.toCharArray()) {
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            keys.onPress(code);
            keys.onRelease(code);
        }
        screen.loginView.performClick();
    }

    @After
    public void tearDown() {
        FreshHost.reset();
    }

    @Test
    public void pinIsKeptOnlyWhenConfirmed() {
        CreateLockPinActivity screen = Robolectric.buildActivity(CreateLockPinActivity.class).setup().get();
        typePin(screen, "4821");
        typePin(screen, "4812");
        assertEquals("", prefs.getString("KEY_PIN_HASH", ""));
        assertFalse(screen.isFinishing());

        typePin(screen, "4821");
        typePin(screen, "4821");
        assertTrue(screen.isFinishing());
        assertEquals(AppUtils2.md5Hex("4821".getBytes()), prefs.getString("KEY_PIN_HASH", ""));
        assertEquals("PIN", prefs.getString(screen.getString(StringIds2.key_preference_lock_type), ""));
    }

    /** Drags a finger over the dots (0 to 8, row by row). */
    private static void draw(PatternView board, int... dots) {
        float cell = board.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3 + 0.5f) * cell;
            float y = (dots[i] / 3 + 0.5f) * cell;
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void patternIsKeptOnlyWhenConfirmed() {
        CreateLockPatternActivity screen = Robolectric.buildActivity(CreateLockPatternActivity.class).setup().get();
        PatternView board = screen.patternBoard;
        assertTrue(board.getWidth() > 0);

        draw(board, 0, 1, 2, 5);
        assertEquals(screen.getString(StringIds2.confirm_pattern), screen.noteText.getText().toString());
        draw(board, 0, 1, 2, 4);
        assertEquals("", prefs.getString("KEY_PATTERN_HASH", ""));
        assertFalse(screen.isFinishing());

        draw(board, 6, 4, 2);
        draw(board, 6, 4, 2);
        assertTrue(screen.isFinishing());
        String kept = prefs.getString("KEY_PATTERN_HASH", "");
        // The lock screen compares a drawn pattern with what is kept.
        assertEquals(ProviderFactory.hashPattern(new ArrayList<>(Arrays.asList(6, 4, 2))), kept);
        assertNotEquals(ProviderFactory.hashPattern(new ArrayList<>(Arrays.asList(2, 4, 6))), kept);
        assertEquals("Pattern", prefs.getString(screen.getString(StringIds2.key_preference_lock_type), ""));
    }

    @Test
    public void previewRecordsNothing() {
        android.content.Intent preview = new android.content.Intent().putExtra("preview", true);
        CreateLockPatternActivity screen = Robolectric.buildActivity(CreateLockPatternActivity.class, preview).setup().get();
        draw(screen.patternBoard, 0, 4, 8);
        draw(screen.patternBoard, 0, 4, 8);
        assertEquals("", prefs.getString("KEY_PATTERN_HASH", ""));
        assertEquals(View.VISIBLE, screen.patternBoard.getVisibility());
    }

    /** The brightness (0 to 255) of the screen's pixel at x, y of the view. */
    private static int brightness(Bitmap screen, View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int pixel = screen.getPixel(at[0] + (int) x, at[1] + (int) y);
        return (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void patternDotsStandOutFromTheScreen() {
        CreateLockPatternActivity screen = Robolectric.buildActivity(CreateLockPatternActivity.class).setup().get();
        View window = screen.getWindow().getDecorView();
        Bitmap shown = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shown));
        PatternView board = screen.patternBoard;
        float cell = board.getWidth() / 3f;
        // The middle of the first dot, and the screen between the first two dots.
        int dot = brightness(shown, board, cell / 2, cell / 2);
        int between = brightness(shown, board, cell, cell / 2);
        assertTrue(Math.abs(between - dot) > 64);
    }
}
