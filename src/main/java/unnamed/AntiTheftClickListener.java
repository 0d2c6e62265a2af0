/*
 * Routes clicks on the anti-theft screen to one of five actions, chosen by an integer code fixed
 * at construction. The actions are changing the PIN, opening the location log, checking a
 * password, opening help, and logging in. Each branch reads the fragment's views and activity
 * through its static accessors, so those views must exist by the time a click arrives.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braverex.mobile.bms.batman.operating.LocationLogActivity;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class AntiTheftClickListener implements View.OnClickListener {
    public int action;
    public final AntiTheftFragment fragment;

    public AntiTheftClickListener(AntiTheftFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public AntiTheftClickListener(AntiTheftFragment fragment, int n, int n2) {
        // Normalises n to an action code: 2, 3 and 4 pass through and any other value becomes 1,
        // while n2 is ignored. For example, n = 7 gives 1, which opens the location log; 4 has no
        // case and ends up in the login path.
        this(fragment, n == 2 ? 2 : (n == 3 ? 3 : (n == 4 ? 4 : 1)));
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        AntiTheftFragment fragment = this.fragment;
        switch (n) {
            case 0: {
                AntiTheftFragment.openChangePin(fragment);
                return;
            }
            case 1: {
                fragment.getActivity().startActivity(new Intent(fragment.getActivity(), LocationLogActivity.class));
                return;
            }
            case 2: {
                // Starts the password check with the typed text and both layouts, then hides the
                // keyboard bound to the password field's window. Flag 2 is
                // InputMethodManager.HIDE_NOT_ALWAYS.
                new PasswordCheckTask(fragment.getActivity(), AntiTheftFragment.getPasswordEditText(fragment).getText().toString(), AntiTheftFragment.getLoginLayout(fragment), AntiTheftFragment.getMainLayout(fragment)).check();
                ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(AntiTheftFragment.getPasswordEditText(fragment).getWindowToken(), 2);
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), AntiTheftFragment.getScrollView(fragment), AntiTheftFragment.getViewTab(fragment));
                return;
            }
            case 3: {
                AntiTheftFragment.openHelp(fragment);
                return;
            }
        }
        // Any code other than 0 to 3 reaches this login path, including 4 from the three-argument
        // constructor; the scroll update then runs as in the password branch.
        AntiTheftFragment.doLogin(fragment);
        AppUtils2.scheduleScrollUpdate(fragment.getContext(), AntiTheftFragment.getScrollView(fragment), AntiTheftFragment.getViewTab(fragment));
    }
}
