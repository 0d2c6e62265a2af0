/*
 * After each text change, requests focus for the stored EditText when the watched text is exactly
 * four characters long.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class PinAutoFocusWatcher implements TextWatcher {
    
    public final int mode;
    
    public final EditText editText;
    
    public PinAutoFocusWatcher(final EditText editText, final int mode) {
        this.mode = mode;
        this.editText = editText;
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        final int mode = this.mode;
        final View editText = this.editText;
        // Both mode values take the same step; a fifth character or deleting back to three
        // requests nothing.
        if (mode != 0) {
            if (editable.length() == 4) {
                editText.requestFocus();
            }
        }
        else {
            if (editable.length() == 4) {
                editText.requestFocus();
            }
        }
    }
}
