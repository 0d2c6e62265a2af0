/*
 * Click handler for a lock-screen overlay. It hashes the typed password with fixed text placed
 * before and after it, then compares the MD5 result to the stored hash. A match records the unlock
 * in preferences, resets the try counter, stops LockScreenService and removes the overlay view
 * from the window manager. A mismatch clears the field, shows a wrong-password hint and shakes the
 * field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.operating.LockScreenService;

// check password
public final class PasswordCheckListener implements View.OnClickListener
{
    public final EditText passwordField;
    public final AppPreferences preferences;
    public final Context context;
    public final WindowManager windowManager;
    public final View overlayView;

    @Override
    public final void onClick(View view)
    {
        // check login password
        String input = passwordField.getText().toString();
        String pass = AntiTheftCommon.md5(("<salt_prefix>" + input + "<salt_suffix>").getBytes());
        String curMd5 = preferences.getMd5Pass("");
        // An empty entry only adds a toast. The comparison below still runs, so empty input also
        // goes through the match or mismatch path.
        if (input.length() == 0)
            AppUtils2.showToast(1, context, context.getResources().getString(StringIds2.enter_your_pass));
        if (curMd5.equals(pass))
        {
            preferences.putBoolean("Unlocked", true);
            preferences.putInt("UnlockTries", 0);
            context.stopService(new Intent(context, LockScreenService.class));
            // The overlay is removed last, after the unlock flags are saved and the service is
            // stopped.
            windowManager.removeView(overlayView);
        }
        else
        {
            // remove old pass
            passwordField.setText("");
            // The hint is set as HTML so the wrong-password text shows in a smaller font.
            passwordField.setHint(Html.fromHtml((new StringBuilder()).append("<small>").append(context.getString(StringIds2.wrong_pass)).append("</small>").toString()));
            passwordField.startAnimation(AppUtils2.createShakeAnimation());
        }
    }

    public PasswordCheckListener(final EditText passwordField, final AppPreferences preferences,
                          final Context context, final WindowManager windowManager, final View overlayView)
    {
        this.passwordField = passwordField;
        this.preferences = preferences;
        this.context = context;
        this.windowManager = windowManager;
        this.overlayView = overlayView;
    }
}
