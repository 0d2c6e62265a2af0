/*
 * Routes focus changes to one of five behaviours chosen by kind, casting the shared target to
 * match. It re-dispatches to a SearchView's focus listener, hides the soft keyboard when either of
 * two password fields loses focus, refreshes a clear-text icon's state, or syncs a dropdown's end
 * icon with focus.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                // Forwards the event with the SearchView as source, and does nothing when no
                // listener is set.
                // SearchView keeps its query-text focus listener private; its view listener stands in.
                View.OnFocusChangeListener onFocusChangeListener = searchView.getOnFocusChangeListener();
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(searchView, z);
                    return;
                }
                return;
            case 1:
                // Only focus loss matters here; gaining focus leaves the keyboard as it is.
                if (z) {
                    return;
                }
                AntiTheftFragment antiTheftFragment = (AntiTheftFragment) this.target;
                if (AntiTheftFragment.getInputMethodManager(antiTheftFragment) != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard shown with
                    // SHOW_FORCED stays open.
                    AntiTheftFragment.getInputMethodManager(antiTheftFragment).hideSoftInputFromWindow(AntiTheftFragment.getPasswordEditText(antiTheftFragment).getWindowToken(), 2);
                    return;
                }
                return;
            case 2:
                if (z) {
                    return;
                }
                PrivateContentFragment privateContentFragment = (PrivateContentFragment) this.target;
                // A null manager just skips hiding. The fragment must be attached, because
                // getActivity() is dereferenced.
                InputMethodManager inputMethodManager = (InputMethodManager) privateContentFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(privateContentFragment.passwordEditText.getWindowToken(), 2);
                    return;
                }
                return;
            case 3:
                ClearTextIconHandler controller = (ClearTextIconHandler) this.target;
                // The controller recomputes its current state and applies it, so a focus change
                // alone can change the icon.
                controller.updateState(ClearTextIconHandler.currentState(controller));
                return;
            default:
                DropdownMenuHandler iconDelegate = (DropdownMenuHandler) this.target;
                // On focus loss the icon is also unchecked and popupDirty is reset. On focus gain
                // only the activated state changes.
                iconDelegate.textInputLayout.setEndIconActivated(z);
                if (z) {
                    return;
                }
                iconDelegate.setIconChecked(false);
                iconDelegate.popupDirty = false;
                return;
        }
    }
}
