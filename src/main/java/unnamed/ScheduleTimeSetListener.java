/*
 * Confirms the time dialog for scheduled scans: action 0 saves a weekly schedule and any other
 * action a daily one. Each path hides the picker's keyboard and stores the picked time as minutes
 * since midnight. It reads that value back for the button text and saved label, then computes and
 * records the next run with ScanUtil along with a mode (3 weekly, 2 daily). Finally it cancels any
 * matching alarm for ScheduleScanReceiver, sets a repeating RTC wakeup alarm and dismisses the
 * dialog.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TimePicker;

import com.braverex.antivirus.receiver.ScheduleScanReceiver;

import java.util.Calendar;

public final class ScheduleTimeSetListener implements View.OnClickListener {
    public final ScanFragment host;
    public final TimePicker picker;
    public final AlertDialog dialog;
    public final int action;

    public ScheduleTimeSetListener(ScanFragment host, TimePicker picker, AlertDialog dialogRef, int mode) {
        this.action = mode;
        this.host = host;
        this.picker = picker;
        this.dialog = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        long woken;
        switch (this.action) {
            case 0: {
                AppUtils2.hideTimePickerKeyboard(host.getContext(), picker);
                picker.clearFocus();
                // Preferences are loaded onto the host on first use and reused by later clicks.
                if (host.preferences == null) {
                    host.preferences = AppPreferences.getInstance(host.getActivity());
                }

                // The weekly day comes from ScanFragment.defaultMode, not from the picker.
                host.preferences.putInt("scanday", ScanFragment.defaultMode);
                int hr = picker.getCurrentHour();
                int mn = picker.getCurrentMinute();
                // Example: 14:30 is stored as 14 * 60 + 30 = 870.
                host.preferences.putInt("SchedulerWeeklyHour", hr * 60 + mn);
                int day = ScanFragment.defaultMode;
                Calendar nextFire = Calendar.getInstance();
                String dayName = ScanFragment.getDayName(host, day);
                // An empty day name falls back to today's day of week, both for the label and for
                // the day passed to nextWeeklyTime.
                if (dayName.length() == 0) {
                    dayName = ScanFragment.getDayName(host, nextFire.get(Calendar.DAY_OF_WEEK));
                    day = nextFire.get(Calendar.DAY_OF_WEEK);
                }

                // stored value is minutes since midnight
                int minute = host.preferences.getInt("SchedulerWeeklyHour", -1);
                // Splits the value back: 870 gives hour 14 and minute 870 - 840 = 30.
                int hour = minute / 60;
                minute -= hour * 60;
                // A missing value reads as -1, so minute is -1 and this check fails. The current hour
                // (field 11) and minute (field 12) are then stored instead.
                if (minute >= 0 && hour >= 0) {
                    host.weeklyHourButton.setText(ScanFragment.formatTime(host, hour, minute));
                    host.preferences.putString("textview_weekly_hour", ScanFragment.formatTime(host, hour, minute));
                } else {
                    host.preferences.putInt("SchedulerWeeklyHour", nextFire.get(Calendar.HOUR_OF_DAY) * 60 + nextFire.get(Calendar.MINUTE));
                    host.weeklyHourButton.setText(ScanFragment.formatTime(host, nextFire.get(Calendar.HOUR_OF_DAY), nextFire.get(Calendar.MINUTE)));
                    host.preferences.putString("textview_weekly_hour", ScanFragment.formatTime(host, nextFire.get(Calendar.HOUR_OF_DAY), nextFire.get(Calendar.MINUTE)));
                    hour = nextFire.get(Calendar.HOUR_OF_DAY);
                    minute = nextFire.get(Calendar.MINUTE);
                }

                host.weeklyDayButton.setText(dayName);
                host.preferences.putString("textview_weekly_day", dayName);
                // The next weekly run is recorded as LastTimeScheduleVirusScan; the alarm below
                // computes the same time again.
                woken = ScanUtil.nextWeeklyTime(day, hour, minute);
                host.preferences.putLong("LastTimeScheduleVirusScan", woken);
                host.preferences.putInt("SchedulerScan", 3);
                AlarmManager am = (AlarmManager) host.getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(host.getActivity().getApplicationContext(), ScheduleScanReceiver.class);
                PendingIntent pendingIntent = AppUtils2.getBroadcastPendingIntent(0, host.getActivity().getApplicationContext(), intent);
                // Any alarm with a matching PendingIntent is cancelled first, so the new schedule
                // replaces an earlier one.
                am.cancel(pendingIntent);
                // 604800000 ms is 7 * 24 * 60 * 60 * 1000, one week between firings.
                am.setRepeating(AlarmManager.RTC_WAKEUP, ScanUtil.nextWeeklyTime(day, hour, minute), 604800000L, pendingIntent);
                dialog.dismiss();
                break;
            }

            default: {
                AppUtils2.hideTimePickerKeyboard(host.getContext(), picker);
                picker.clearFocus();

                int h = picker.getCurrentHour();
                int m = picker.getCurrentMinute();
                if (host.preferences == null) {
                    host.preferences = AppPreferences.getInstance(host.getActivity());
                }
                // Example: 07:05 is stored as 7 * 60 + 5 = 425.
                host.preferences.putInt("SchedulerDaily", h * 60 + m);

                // A missing key reads -1, giving hour 0 and minute -1, which sends control to the
                // current-time fallback.
                int mins = host.preferences.getInt("SchedulerDaily", -1);
                int hr = mins / 60;
                int mn = mins - hr * 60;
                if (mn >= 0 && hr >= 0) {
                    host.dailyHourButton.setText(ScanFragment.formatTime(host, hr, mn));
                    host.preferences.putString("textview_daily_hour", ScanFragment.formatTime(host, hr, mn));
                } else {
                    // Fallback: the current hour and minute are stored, shown and used for
                    // scheduling.
                    Calendar c = Calendar.getInstance();
                    host.preferences.putInt("SchedulerDaily", c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
                    host.dailyHourButton.setText(ScanFragment.formatTime(host, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
                    host.preferences.putString("textview_daily_hour", ScanFragment.formatTime(host, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
                    hr = c.get(Calendar.HOUR_OF_DAY);
                    mn = c.get(Calendar.MINUTE);
                }

                // The next daily run is recorded as LastTimeScheduleVirusScan, and mode 2 marks
                // the daily schedule.
                woken = ScanUtil.nextDailyTime(hr, mn);
                host.preferences.putLong("LastTimeScheduleVirusScan", woken);
                host.preferences.putInt("SchedulerScan", 2);
                AlarmManager am = (AlarmManager) host.getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(host.getActivity().getApplicationContext(), ScheduleScanReceiver.class);
                PendingIntent pendingIntent = AppUtils2.getBroadcastPendingIntent(0, host.getActivity().getApplicationContext(), intent);
                am.cancel(pendingIntent);
                // 86400000 ms is 24 * 60 * 60 * 1000, one day between firings.
                am.setRepeating(AlarmManager.RTC_WAKEUP, ScanUtil.nextDailyTime(hr, mn), 86400000L, pendingIntent);
                dialog.dismiss();
            }
        }
    }
}
