/*
 * Forwards on-screen keyboard presses to one of two PIN screens, chosen by mode. In mode 0 the
 * host is a NumpadActivity, and each press goes to the PIN field at its current index; Enter (code
 * 66) sets result 0 and finishes it. In any other mode the host is a CreateLockPinActivity:
 * presses go into pinInput, and releasing Enter finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;

import com.braverex.mobile.bms.batman.ui.NumpadActivity;
import com.braverex.util.setting.CreateLockPinActivity;

public final class NumpadKeyListener implements KeyboardView.OnKeyboardActionListener {
    public final Activity host;
    /**
     * This value also decides which activity type host is cast to, so it must match the Activity
     * passed in.
     */
    public int mode;

    /**
     * Uses mode 0, which routes events to the NumpadActivity.
     */
    public NumpadKeyListener(NumpadActivity numpadActivity) {
        this(numpadActivity, 0);
    }

    public NumpadKeyListener(Activity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPress(int keyCode) {
        KeyEvent codeEvent;
        switch (this.mode) {
            case 0:
                if (keyCode == 66) {
                    NumpadActivity host = (NumpadActivity) this.host;
                    host.setResult(0);
                    host.finish();
                    break;
                }
                // Action 0 is KeyEvent.ACTION_DOWN, so each press reaches the field as a single
                // key-down event.
                codeEvent = new KeyEvent(0, keyCode);
                NumpadActivity numpadActivity = (NumpadActivity) this.host;
                // Out-of-range positions are clamped to the first or last PIN field
                if (NumpadActivity.getIndex(numpadActivity) < 0) {
                    NumpadActivity.getPinEdits(numpadActivity)[0].dispatchKeyEvent(codeEvent);
                    return;
                } else if (NumpadActivity.getIndex(numpadActivity) > 3) {
                    NumpadActivity.getPinEdits(numpadActivity)[3].dispatchKeyEvent(codeEvent);
                    return;
                } else if (NumpadActivity.getIndex(numpadActivity) >= 0 && NumpadActivity.getIndex(numpadActivity) <= 3) {
                    NumpadActivity.getPinEdits(numpadActivity)[NumpadActivity.getIndex(numpadActivity)].dispatchKeyEvent(codeEvent);
                    return;
                } else {
                    return;
                }
            default:
                // Any nonzero mode takes this path, so host must be a CreateLockPinActivity or the
                // cast fails.
                codeEvent = new KeyEvent(0, keyCode);
                ((CreateLockPinActivity) this.host).pinInput.dispatchKeyEvent(codeEvent);
        }
    }

    @Override
    public final void onRelease(int keyCode) {
        // In mode 0 releases are ignored, because Enter is already handled on press there.
        switch (this.mode) {
            case 0:
                return;
            default:
                if (keyCode == 66) {
                    ((CreateLockPinActivity) this.host).finish();
                }
        }
    }

    /**
     * None of the remaining callbacks are used, so each one does nothing.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
    }

    @Override
    public final void onText(CharSequence text) {
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeUp() {
    }
}
