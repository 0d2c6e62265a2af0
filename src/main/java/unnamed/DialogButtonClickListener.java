/*
 * Handles clicks on the buttons of an EditTextDialog, with the index given at construction
 * choosing the action. Depending on the index it hides the keyboard, passes the typed text to a
 * PhoneNumberChanger task, notifies the dialog's listener, or opens a contacts screen for a
 * result. Every branch except the OK branch dismisses the dialog unconditionally at the end. The
 * dialog's handler, callback and listener fields may each be null and are checked before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.braverex.util.ui.ContactsActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 pick specific actions, and any other value falls
     * through to the contacts branch.
     */
    public final int index;
    public final EditTextDialog dialog;

    @Override
    public final void onClick(View view) {
        NetworkStateNotifier handler = null;
        PhoneRemindListener callback = null;
        // Each case reads the dialog's fields again on every click, so handler, callback or
        // listener values set after construction are used.
        switch(index) {
            case 0:
                // hide keyboard
                handler = dialog.handler;
                if (handler != null) {
                    EditText editText = dialog.editText;
                    AppUtils2.hideKeyboard(((PhoneNumberChanger) handler.changer).context, editText);
                }
                // dismiss
                dialog.dismiss();
                break;

            case 1:
                // getClass only forces a null check on the dialog before it is dismissed.
                this.dialog.getClass();
                // dismiss
                this.dialog.dismiss();
                break;

            case 2:
                // start task with input
                callback = this.dialog.callback;
                if (callback != null) {
                    EditText editText = dialog.editText;
                    PhoneNumberChanger target = (PhoneNumberChanger) callback.target;
                    // A missing text field is treated as empty input, so the task still starts,
                    // with "".
                    if (editText != null) {
                        String name = editText.getText().toString();
                        PhoneNumberChanger.startChangeTaskRaw(target, name);
                    } else {
                        PhoneNumberChanger.startChangeTaskRaw(target, "");
                    }
                    // hide keyboard
                    AppUtils2.hideKeyboard(target.context, editText);
                }

                // The dialog closes when no listener is set or when onPressOKButton returns true;
                // a false return keeps it open.
                EditTextListener listener = this.dialog.listener;
                if (listener == null || listener.onPressOKButton(this.dialog.editText)) {
                    this.dialog.dismiss();
                }
                break;

            case 3:
                // hide keyboard
                callback = this.dialog.callback;
                if (callback != null) {
                    EditText editText = this.dialog.editText;
                    PhoneNumberChanger target = (PhoneNumberChanger) callback.target;
                    AppUtils2.hideKeyboard(target.context, editText);
                }

                // The cancel listener is told first, but the dialog is dismissed whatever the
                // listener does.
                listener = this.dialog.listener;
                if (listener != null) {
                    EditText editText = this.dialog.editText;
                    listener.onPressCancelButton(editText);
                }
                this.dialog.dismiss();
                break;

            case 4:
                handler = this.dialog.handler;
                if (handler != null) {
                    EditText editText = this.dialog.editText;
                    AppUtils2.hideKeyboard(((PhoneNumberChanger) handler.changer).context, editText);

                    if (editText != null) {
                        String name = editText.getText().toString();
                        // Text already starting with "+" is passed as typed; otherwise the stored
                        // country code is prepended to toNationalNumber's result, e.g. "0123"
                        // becomes the country code followed by toNationalNumber(context, "0123").
                        if (!name.startsWith("+")) {
                            AppPreferences prefs = ((PhoneNumberChanger) handler.changer).prefs;
                            String nationalCode = prefs.getCountryCode("");
                            Context context = ((PhoneNumberChanger) handler.changer).context;
                            name = nationalCode + AppUtils2.toNationalNumber(context, name);
                        }

                        PhoneNumberChanger.startChangeTask((PhoneNumberChanger) handler.changer, name);
                    } else {
                        // With no text field, the task receives only the stored country code.
                        AppPreferences prefs2 = ((PhoneNumberChanger) handler.changer).prefs;
                        String prefixCode = prefs2.getCountryCode("");
                        PhoneNumberChanger.startChangeTask((PhoneNumberChanger) handler.changer, prefixCode);
                    }
                }
                this.dialog.dismiss();
                break;

            default:
                handler = this.dialog.handler;
                if (handler != null) {
                    EditText editText = this.dialog.editText;
                    AppUtils2.hideKeyboard(((PhoneNumberChanger) handler.changer).context, editText);
                    // handler.activity is cast without a type check, so a value that is not an
                    // Activity throws ClassCastException here.
                    Activity activity = (Activity)handler.activity;

                    if (activity != null) {
                        Intent intent = new Intent(((PhoneNumberChanger) handler.changer).context, ContactsActivity.class);
                        intent.putExtra("contacts_add", 4);
                        String phoneNumber = (String) handler.currentPhone;
                        // The request code tells the result handler whether a current phone number
                        // existed: 1191 when handler.currentPhone is non-empty, 1192 when it is
                        // null or empty.
                        if (phoneNumber != null && phoneNumber.length() != 0) {
                            activity.startActivityForResult(intent, 1191);
                        } else {
                            activity.startActivityForResult(intent, 1192);
                        }
                    }
                }
                this.dialog.dismiss();
        }
    }

    public DialogButtonClickListener(EditTextDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }
}
