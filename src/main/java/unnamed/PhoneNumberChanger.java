/*
 * Drives the phone number change flow. It refuses to start without a network and shows an input
 * dialog whose prompt depends on whether a current number was given and on the stored values. A
 * NetworkStateNotifier handles the dialog's result. The start methods show a progress dialog and
 * queue a RequestTask on the application's executor, type 0 with a stripped number and type 1 with
 * the number as given.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braverex.core.BkavApplication;

/**
 * Shows the phone number change dialog and runs the change task.
 */
public final class PhoneNumberChanger {
    public final Context context;
    public final TextView phoneView;
    public final TextView hintView;
    public final AppPreferences prefs;
    /**
     * Replaced with a new progress dialog each time a change task starts.
     */
    public ProgressDialog progressDialog;

    /**
     * Handler bound to this instance, kept as a field so other code can reach it.
     */
    public final ActivityMessageHandler listener = new ActivityMessageHandler(this);

    public PhoneNumberChanger(FragmentActivity context, TextView phoneView, TextView hintView) {
        this.context = context;
        this.phoneView = phoneView;
        this.hintView = hintView;
        this.prefs = AppPreferences.getInstance(context);
    }


    public final void showPhoneInputDialog(FragmentActivity activity, String currentPhone, String hint) {
        // Without a network, a toast is shown and no dialog opens.
        if (!AppUtils2.isNetworkConnected(context)) {
            AppUtils2.showNoNetworkToast(context);
            return;
        }

        String message;
        if (currentPhone == null || currentPhone.length() == 0) {
            // With no current number, the prompt depends on whether the stored two-number value is
            // longer than the stored country code; for example, 11 characters against 2 picks
            // enter_new_phone.
            if (prefs.getHave2PhoneNumber("").length() > prefs.getCountryCode("").length()) {
                message = context.getString(StringIds2.enter_new_phone);
            } else {
                message = context.getString(StringIds2.enter_new_phone_number);
            }
        } else {
            // A non-empty current number is used as the dialog text itself.
            message = currentPhone;
        }

        // The input result goes to this notifier, which holds this instance, the activity and the
        // current number.
        NetworkStateNotifier listener = new NetworkStateNotifier(this, activity, currentPhone);

        EditTextDialog dialog = new EditTextDialog(
                3, 3,
                context,
                message,
                hint
        );
        dialog.handler = listener;
        dialog.show();
    }

    public static void startChangeTask(PhoneNumberChanger wrapper, String rawPhone) {
        // Phone characters are stripped before the task gets the number; startChangeTaskRaw skips
        // this and uses type 1.
        String stripped = AppUtils2.stripAllPhoneChars(rawPhone);
        wrapper.progressDialog = new ProgressDialog(wrapper.context);
        wrapper.progressDialog.setMessage(wrapper.context.getString(StringIds2.changing));
        wrapper.progressDialog.show();

        // The executor is read from the application object, so the context's application must be a
        // BkavApplication or this cast fails.
        Context context = wrapper.context;
        ((BkavApplication) context.getApplicationContext())
                .executor
                .execute(new RequestTask(0, wrapper, stripped));
    }

    public static void startChangeTaskRaw(PhoneNumberChanger wrapper, String phone) {
        wrapper.progressDialog = new ProgressDialog(wrapper.context);
        wrapper.progressDialog.setMessage(wrapper.context.getString(StringIds2.changing));
        wrapper.progressDialog.show();

        Context context = wrapper.context;
        ((BkavApplication) context.getApplicationContext())
                .executor
                .execute(new RequestTask(1, wrapper, phone));
    }
}
