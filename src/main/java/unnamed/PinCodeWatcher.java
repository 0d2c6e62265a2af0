/*
 * Advances focus across an Account's key fields, with one watcher per field. fieldIndex 0 moves
 * focus to key2Field, and any other index moves it to key3Field.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.Account;

public final class PinCodeWatcher implements TextWatcher {
    public final int fieldIndex;
    public final Account account;

    public PinCodeWatcher(Account account, int i) {
        this.fieldIndex = i;
        this.account = account;
    }

    // Moves focus to the next key field once four characters are entered
    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.fieldIndex;
        Account account = this.account;
        switch (i) {
            case 0:
                // Exactly four: text that jumps straight to five or more characters does not move
                // focus.
                if (editable.length() == 4) {
                    account.key2Field.requestFocus();
                    return;
                }
                return;
            default:
                // Every non-zero index, not only 1, targets key3Field.
                if (editable.length() == 4) {
                    account.key3Field.requestFocus();
                    return;
                }
                return;
        }
    }

    /**
     * Both remaining callbacks are required by TextWatcher and do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
