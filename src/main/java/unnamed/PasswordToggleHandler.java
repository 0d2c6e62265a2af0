package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The end icon that shows or hides a password field's text (ClickListener's default kind). */
public final class PasswordToggleHandler extends InputIconHandler {
    public PasswordToggleHandler(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /** True while the field shows dots instead of its text. */
    public static boolean isPasswordHidden(PasswordToggleHandler handler) {
        EditText editText = handler.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
