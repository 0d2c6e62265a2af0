package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.KeyRequestActivity;

/**
 * Moves focus through the three key parts of the key request screen: once four characters are typed, field 0 hands over to
 * the second field and field 1 to the third.
 */
public final class KeyPartWatcher implements TextWatcher {
    public final KeyRequestActivity activity;
    public final int fieldIndex;

    public KeyPartWatcher(KeyRequestActivity activity, int fieldIndex) {
        this.activity = activity;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() != 4) {
            return;
        }
        if (fieldIndex == 0) {
            activity.keyPart2Edit.requestFocus();
        } else {
            activity.keyPart3Edit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
