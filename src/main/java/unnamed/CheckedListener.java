package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.braverex.antivirus.receiver.ScheduleScanReceiver;

/**
 * Checked-change listener of the scan panel, by action: 0 auto protect and 1 smart scan (both
 * always on), 2 deep scan, 3 cloud scan, 4 SD card scan, 5 the entire-device scan radio, 6 to 8
 * the not-scheduled, daily and weekly radios.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SchedulerSettingsFragment fragment;
    public final int action;

    public CheckedListener(SchedulerSettingsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (fragment.preferences == null) {
            fragment.preferences = AppPreferences.getInstance(fragment.getActivity().getApplicationContext());
        }
        AppPreferences preferences = fragment.preferences;
        switch (action) {
            case 0:
            case 1:
                // Real-time protection and smart scan cannot be switched off.
                if (!isChecked) {
                    button.setChecked(true);
                }
                break;
            case 2:
                preferences.putBoolean("deepScanCheckBox", isChecked);
                break;
            case 3:
                preferences.putBoolean("cloudScanCheckBox", isChecked);
                break;
            case 4:
                preferences.putBoolean(AppPreferences.KEY_SDCARD_SCAN_CHECKBOX, isChecked);
                break;
            case 5:
                // The entire-device scan is option 1; the partial scan radio stores 3 itself.
                if (isChecked) {
                    fragment.scanInstalledRadio.setChecked(false);
                    preferences.putInt("OptionsScan", 1);
                }
                break;
            case 6:
                if (isChecked) {
                    fragment.dailyRadio.setChecked(false);
                    fragment.weeklyRadio.setChecked(false);
                    SchedulerSettingsFragment.updateScheduleButtons(fragment, 1);
                    // Not scheduled has no time dialog, so the stored mode and the alarm change
                    // here. The schedules use request code 0 on the same receiver.
                    preferences.putInt("SchedulerScan", 1);
                    Context context = fragment.getActivity().getApplicationContext();
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    PendingIntent pendingIntent = AppUtils2.getBroadcastPendingIntent(0, context,
                            new Intent(context, ScheduleScanReceiver.class));
                    alarmManager.cancel(pendingIntent);
                }
                break;
            case 7:
                // The daily time dialog stores the mode and sets the alarm.
                if (isChecked) {
                    fragment.notScheduledRadio.setChecked(false);
                    fragment.weeklyRadio.setChecked(false);
                    SchedulerSettingsFragment.updateScheduleButtons(fragment, 2);
                }
                break;
            default:
                if (isChecked) {
                    fragment.notScheduledRadio.setChecked(false);
                    fragment.dailyRadio.setChecked(false);
                    SchedulerSettingsFragment.updateScheduleButtons(fragment, 3);
                }
                break;
        }
    }
}
