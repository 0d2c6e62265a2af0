package unnamed;

import android.util.Patterns;

/**
 * Takes the text entered for an account change: kind 6 is a new e-mail address, which is sent to
 * the server when it is an address, else refused with a notice.
 */
public final class ChangerCallback {
    public final PhoneNumberChanger changer;
    public final int kind;

    public ChangerCallback(PhoneNumberChanger changer, int kind) {
        this.changer = changer;
        this.kind = kind;
    }

    public final void onInput(String text) {
        if (text.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            AppUtils2.showCustomDialog(changer.context, changer.context.getString(R.string.register_email_invalid));
            return;
        }
        PhoneNumberChanger.startChangeTaskRaw(changer, text);
    }
}
