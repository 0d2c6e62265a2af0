package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

/**
 * The set button of the time-rule picker on both block screens. The chosen time, in minutes since
 * midnight, becomes the rule start (request 3) or the rule end (4 for the same day, 5 for the next
 * day), and the matching button shows it. Screen 1 is SpamSettingsFragment, 0 SpamCallFragment.
 */
public final class TimeSetListener implements View.OnClickListener {
    public final Object fragment;
    public final TimePicker timePicker;
    public final int request;
    public final AlertDialog dialog;
    public final int screen;

    public TimeSetListener(Object fragment, TimePicker timePicker, int request, AlertDialog dialog, int screen) {
        this.fragment = fragment;
        this.timePicker = timePicker;
        this.request = request;
        this.dialog = dialog;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        timePicker.clearFocus();
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();
        // For example 22:05 gives 1325.
        int minutes = hour * 60 + minute;
        String text = (hour < 10 ? "0" : "") + hour + (minute < 10 ? ":0" : ":") + minute;

        Button start;
        Button today;
        Button nextDay;
        if (screen == 1) {
            start = SpamSettingsFragment.changeStartOp1Button;
            today = SpamSettingsFragment.todayButton;
            nextDay = SpamSettingsFragment.nextDayButton;
        } else {
            SpamCallFragment callFragment = (SpamCallFragment) fragment;
            start = callFragment.changeStartButton;
            today = callFragment.todayButton;
            nextDay = callFragment.nextDayButton;
        }

        switch (request) {
            case 3:
                AppUtils2.sentCount = minutes;
                start.setText(text);
                break;
            case 4:
                AppUtils2.failCount = minutes;
                today.setText(text);
                break;
            default:
                AppUtils2.failCount = minutes;
                nextDay.setText(text);
                break;
        }
        dialog.dismiss();
    }
}
