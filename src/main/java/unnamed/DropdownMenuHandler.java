package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The end icon of a drop-down field: a click opens or closes the list (ClickListener kind 11),
 * and losing the focus unchecks the icon (FocusChangeHandler).
 */
public final class DropdownMenuHandler extends InputIconHandler {
    /** Set while the list's state changed and the icon has not followed yet. */
    public boolean popupDirty;
    public boolean iconChecked;

    public DropdownMenuHandler(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public static void toggleDropdown(DropdownMenuHandler handler, AutoCompleteTextView textView) {
        if (textView == null) {
            return;
        }
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
            handler.setIconChecked(false);
        } else {
            textView.requestFocus();
            textView.showDropDown();
            handler.setIconChecked(true);
        }
    }

    public final void setIconChecked(boolean checked) {
        if (iconChecked != checked) {
            iconChecked = checked;
            textInputLayout.setEndIconActivated(checked);
        }
    }
}
