package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.EnterKeySetup;

/**
 * Moves focus through the key fields of the key setup screen: once four characters are typed, field 0 hands over to
 * the second field and field 1 to the third.
 */
public final class EnterKeyWatcher implements TextWatcher {
    public final EnterKeySetup activity;
    public final int fieldIndex;

    public EnterKeyWatcher(EnterKeySetup activity, int fieldIndex) {
        this.activity = activity;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() != 4) {
            return;
        }
        if (fieldIndex == 0) {
            activity.key2Txt.requestFocus();
        } else {
            activity.key3Txt.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
