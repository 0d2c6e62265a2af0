/*
 * Bridges an on-screen KeyboardView to the password EditText of AppLockService. Each key press is
 * sent to the field as a key-down event. Releases of delete and enter drive the hint reset and the
 * unlock attempt, and the other keyboard callbacks are ignored.
 */
package unnamed;

import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.braverex.safebox.applock.AppLockService;

public final class PinKeyListener implements KeyboardView.OnKeyboardActionListener
{
    public final EditText passwordField;
    public final AppLockService lockService;

    @Override
    public final void onPress(final int keyCode)
    {
        // Only ACTION_DOWN is dispatched, never a matching ACTION_UP. The keyboard's code is used
        // directly as the Android key code.
        final KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        passwordField.dispatchKeyEvent(event);
    }

    @Override
    public final void onRelease(final int keyCode)
    {
        final AppLockService service = lockService;
        if (keyCode == KeyEvent.KEYCODE_DEL)
        {
            final EditText editText = passwordField;
            // The press has already sent the delete to the field, so this sees the shortened text.
            // At length 0 or 1 the login hint is set again.
            if (editText.getText().toString().length() == 0 ||
                editText.getText().toString().length() == 1)
                editText.setHint(service.getString(LockStringIds.login_input_pass));
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER)
        {
            // dead code
            if (AppLockService.enabled)
            {
                service.handleLockClick();
                return;
            }
            service.handleLockClick();
        }
    }

    /**
     * These callbacks do nothing; all input arrives through onPress and onRelease.
     */
    @Override
    public final void onKey(final int primaryCode, final int[] keyCodes)
    {
    }

    @Override
    public final void onText(final CharSequence text)
    {
    }

    @Override
    public final void swipeLeft()
    {
    }

    @Override
    public final void swipeRight()
    {
    }

    @Override
    public final void swipeDown()
    {
    }

    @Override
    public final void swipeUp()
    {
    }


    public PinKeyListener(final AppLockService service, final EditText editText)
    {
        lockService = service;
        passwordField = editText;
    }
}
