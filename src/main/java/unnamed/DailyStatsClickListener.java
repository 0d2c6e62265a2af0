/*
 * Handles clicks on the daily statistics screen: action 0 opens a date picker, and any other
 * action closes the activity.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.braverex.safebox.usagemonitoring.DailyStatisticActivity;

public final class DailyStatsClickListener implements View.OnClickListener
{
    public final int action;
    public final DailyStatisticActivity activity;
    
    public DailyStatsClickListener(final DailyStatisticActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                this.activity.finish();
                return;
            }
            case 0: {
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on the activity's current date, and the presenter receives the chosen date.
                new DatePickerDialog(this.activity, this.activity.presenter, this.activity.calendar.get(1), this.activity.calendar.get(2), this.activity.calendar.get(5)).show();
            }
        }
    }
}
