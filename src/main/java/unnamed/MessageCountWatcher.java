package unnamed;

import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.braverex.safebox.message.BkavMessageActivity;

/**
 * Shows, under the message input, how many characters are left in the current SMS part and how
 * many parts the text takes, e.g. "120/1".
 */
public final class MessageCountWatcher implements TextWatcher {
    public final BkavMessageActivity activity;
    public final TextView counterView;
    public final int kind;

    public MessageCountWatcher(BkavMessageActivity activity, TextView counterView, int kind) {
        this.activity = activity;
        this.counterView = counterView;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (counterView == null) {
            return;
        }
        if (s.length() == 0) {
            counterView.setText("");
            return;
        }
        // [0] is the number of parts, [2] the code units left in the last part.
        int[] length = SmsMessage.calculateLength(s, false);
        counterView.setText(length[2] + "/" + length[0]);
    }
}
