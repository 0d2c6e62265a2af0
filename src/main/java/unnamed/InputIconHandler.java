package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** What the end icon of a text field does; each kind works on the field's layout. */
public abstract class InputIconHandler {
    public final TextInputLayout textInputLayout;

    public InputIconHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
