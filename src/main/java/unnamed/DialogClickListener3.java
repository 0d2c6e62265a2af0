package unnamed;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braverex.backup.BackupScheduleService;

import java.util.Calendar;

/**
 * The buttons of the weekly backup dialog. Kind 0 (cancel) turns the weekly backup off again; kind
 * 1 (set) saves the chosen day and time, shows them and arms the weekly backup alarm.
 */
public final class DialogClickListener3 implements View.OnClickListener {
    public final SchedulerHolder holder;
    public final AlertDialog dialog;
    public final int kind;

    public DialogClickListener3(SchedulerHolder holder, AlertDialog dialog, int kind) {
        this.holder = holder;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BackupFragment fragment = holder.fragment;
        if (kind == 0) {
            // Unchecking runs SchedulerHolder again, which clears the flag and the alarm.
            fragment.monthlyBackupCheckbox.setChecked(false);
            dialog.dismiss();
            return;
        }
        Context context = fragment.getActivity().getApplicationContext();
        BackupOptions options = BackupOptions.forActivity(fragment.getActivity());
        int day = BackupFragment.defaultWeeklyDay;
        options.putInt("backupday", day);
        // Minutes since midnight as the time picker stored them; the current time when it was not
        // touched.
        int time = options.getInt("SchedulerBackupWeeklyHour", -1);
        if (time < 0) {
            Calendar now = Calendar.getInstance();
            time = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            options.putInt("SchedulerBackupWeeklyHour", time);
        }
        int hour = time / 60;
        int minute = time - hour * 60;
        String hourText = BackupFragment.formatTime(fragment, hour, minute);
        String dayText = BackupFragment.getWeekdayName(fragment, day);
        options.putString("textview_backup_weekly_hour", hourText);
        options.putString("textview_backup_weekly_day", dayText);
        fragment.weeklyHourButton.setText(hourText);
        fragment.weeklyDayButton.setText(dayText);
        fragment.weeklyScheduleLayout.setVisibility(View.VISIBLE);
        long nextTime = ScanUtil.nextWeeklyTime(day, hour, minute);
        options.putLong("nextTimeAutoBackupWeekly", nextTime);
        PendingIntent pendingIntent = AppUtils2.getServicePendingIntent(context, new Intent(context, BackupScheduleService.class));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // 604800000 ms is one week.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTime, 604800000L, pendingIntent);
        dialog.dismiss();
    }
}
