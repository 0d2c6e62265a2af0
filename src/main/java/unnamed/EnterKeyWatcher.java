package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.braverex.setup.EnterKeySetup;

/**
 * Moves focus through the key fields of a key screen: once four characters are typed into a field,
 * the next one gets the focus. On the key setup screen field 0 hands over to the second field and
 * field 1 to the third.
 */
public class EnterKeyWatcher implements TextWatcher {
    public final View nextField;

    public EnterKeyWatcher(View nextField) {
        this.nextField = nextField;
    }

    public EnterKeyWatcher(EnterKeySetup activity, int fieldIndex) {
        this(fieldIndex == 0 ? activity.key2Txt : activity.key3Txt);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() == 4) {
            nextField.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
