/*
 * Saves a time picked in a TimePicker to a preference key chosen by kind. Kinds 0 and 1 write
 * through the target SchedulerSettingsFragment's preferences, creating them on first use, and any
 * other kind writes through an editor taken from the SchedulerHolder's fragment activity.
 */
package unnamed;

import android.widget.TimePicker;

public final class ScheduleTimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final Object target;
    /**
     * The class of target must match kind, or the cast in onTimeChanged throws ClassCastException.
     */
    public final int kind;
    
    @Override
    public final void onTimeChanged(TimePicker view, int hours, int minutes) {
        // the chosen time is stored as minutes since midnight
        switch (kind) {
        case 0:
            SchedulerSettingsFragment dailyFragment = (SchedulerSettingsFragment)target;
            if (dailyFragment.preferences == null) {
                dailyFragment.preferences = AppPreferences.getInstance(dailyFragment.getActivity());
            }
            // For example, 7:30 is stored as 7 * 60 + 30 = 450.
            dailyFragment.preferences.putInt("SchedulerDaily", (hours * 60) + minutes);
            break;
        case 1:
            SchedulerSettingsFragment weeklyFragment = (SchedulerSettingsFragment)target;
            if (weeklyFragment.preferences == null) {
                weeklyFragment.preferences = AppPreferences.getInstance(weeklyFragment.getActivity());
            }
            weeklyFragment.preferences.putInt("SchedulerWeeklyHour", (hours * 60) + minutes);
            break;
        // Every kind other than 0 and 1 lands here.
        default:
            SchedulerHolder holder = (SchedulerHolder)target;
            PrefsEditorUtils.getEditor(holder.fragment.getActivity()).putInt("SchedulerBackupWeeklyHour", (hours * 60) + minutes);
            break;
        }
    }
    
    public ScheduleTimeChangeListener(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
