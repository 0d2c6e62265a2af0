/*
 * Routes clicks on the phone number setup screen by action code. Action 0 drives the main button
 * through check, verify and reset. Action 1 widens and opens the spinner. Any other value runs the
 * number check directly.
 */
package unnamed;

import android.view.View;

import com.braverex.setup.GetPhoneNumber;

public final class PhoneNumberClickListener implements View.OnClickListener {

    public final GetPhoneNumber activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                try {
                    // The button's current label picks the step, so the label text serves as the
                    // screen's state.
                    if (activity.actionButton.getText().toString().equals(activity.getString(StringIds2.check_phone_number))) {
                        GetPhoneNumber.checkPhoneNumber(activity);
                    } else if (activity.actionButton.getText().toString().equals(activity.getString(StringIds2.verify))) {
                        GetPhoneNumber.verifyPhoneNumber(activity);
                    } else {
                        // Any other label returns the screen to editing. The input is enabled, the
                        // countdown hidden, the label set to verify, and a running timer
                        // cancelled.
                        activity.phoneNumberInput.setEnabled(true);
                        activity.countdownView.setVisibility(View.INVISIBLE);
                        activity.actionButton.setText(activity.getString(StringIds2.verify));
                        if (activity.countDownTimer != null) {
                            activity.countDownTimer.cancel();
                        }
                    }
                } catch (Exception e) {
                    // Failures are only logged, so the screen stays in whatever state it had
                    // reached.
                    AppUtils.writeDebugLog(activity.logTag + "Oncreate():: buttonclick: Exception: " + e.getLocalizedMessage());
                }
                break;
            case 1:
                // Sets the drop-down to the layout width minus 2 before opening it
                // programmatically.
                activity.spinner.setDropDownWidth(-2 + activity.spinnerLayout.getWidth());
                activity.spinner.performClick();
                break;
            default:
                GetPhoneNumber.checkPhoneNumber(activity);
                break;
        }
    }

    public PhoneNumberClickListener(GetPhoneNumber getphonenumber, int i) {
        action = i;
        activity = getphonenumber;
    }
}
