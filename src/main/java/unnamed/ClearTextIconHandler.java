package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The end icon that clears the field (ClickListener kind 10): it is shown only while the field
 * has the focus and some text (FocusChangeHandler kind 3).
 */
public final class ClearTextIconHandler extends InputIconHandler {
    public ClearTextIconHandler(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /** Whether the icon should be shown now. */
    public static boolean currentState(ClearTextIconHandler handler) {
        EditText editText = handler.textInputLayout.getEditText();
        return editText != null && editText.hasFocus() && editText.getText() != null
                && editText.getText().length() > 0;
    }

    public final void updateState(boolean visible) {
        textInputLayout.setEndIconVisible(visible);
    }
}
