/*
 * Routes an editor action from a text field to the screen that owns it, chosen by kind. Kind 0
 * submits the SearchView query and consumes the action. Kind 1 logs in on the anti-theft screen,
 * kind 2 verifies a private-content password, and any other kind submits the phone number on the
 * phone-number screen. Those three act only for actionId 6 and return false, so the action is not
 * consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;
import com.braverex.setup.GetPhoneNumber;

public final class EditorActionListener implements TextView.OnEditorActionListener
{
    public int kind;
    public final Object target;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        switch (kind)
        {
            case 0:
                // Submits the typed query, as SearchView does for its own editor action.
                ((SearchView) target).setQuery(((SearchView) target).getQuery(), true);
                return true;
            case 1:
                if ((actionId == 6)) {
                    AntiTheftFragment.doLogin(((AntiTheftFragment) target));
                }
                return false;
            case 2:
                if ((actionId == 6)) {
                    PrivateContentFragment.verifyPassword(((PrivateContentFragment) target));
                }
                return false;
        }

        // actionId == 6
        if ((actionId == 6))
        {
            try
            {
                GetPhoneNumber.submitPhoneNumber(((GetPhoneNumber) target));
            }
            catch (Exception e)
            {
                // A failure while submitting is only written to the debug log and leaves the
                // screen as it is.
                AppUtils2.writeDebugLog((((GetPhoneNumber) target).logTag + "Oncreate()::phoneaction: Exception: " + e.getLocalizedMessage()));
            } // catch
        } // if

        return false;
    } // onEditorAction


    public EditorActionListener(PrivateContentFragment privateContentFragment)
    {
        this(privateContentFragment, 2);
    }

    public EditorActionListener(AntiTheftFragment antiTheftFragment)
    {
        this(antiTheftFragment, 1);
    }

    /**
     * The target must suit the kind: a SearchView for 0, and a GetPhoneNumber for any kind other
     * than 0, 1 and 2.
     */
    public EditorActionListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
}
