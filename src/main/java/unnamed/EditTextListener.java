package unnamed;

import android.widget.EditText;

/**
 * Told about the OK and Cancel buttons of an EditTextDialog, with the dialog's input field.
 */
public interface EditTextListener {
    /** Returns true to close the dialog. */
    boolean onPressOKButton(EditText editText);

    void onPressCancelButton(EditText editText);
}
