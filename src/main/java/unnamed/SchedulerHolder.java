package unnamed;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.braverex.backup.BackupScheduleService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public final class SchedulerHolder implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final BackupFragment fragment;
    public int mode;

    @Override
    public void onCheckedChanged(CompoundButton checkedButton, boolean checked) {
        switch (mode) {
            default:
                /*
                 * Weekly backup
                 */
                BackupOptions myBackupOptions = BackupOptions.forActivity(fragment.getActivity());

                // Already enabled: only refresh the shown schedule
                if (myBackupOptions.getBoolean("weekly_SMS_backup", false) && checked) {
                    fragment.weeklyHourButton.setText(myBackupOptions.getString("textview_backup_weekly_hour", ""));
                    fragment.weeklyDayButton.setText(myBackupOptions.getString("textview_backup_weekly_day", ""));
                    return;
                }

                // After interact event on weekly backup: store & enable/disable weekly alarm!
                myBackupOptions.putBoolean("weekly_SMS_backup", checked);
                if (!checked) {
                    // Disable weekly backup alarm -> hide schedule layout
                    fragment.weeklyScheduleLayout.setVisibility(View.GONE);

                    // Logging
                    AppUtils2.writeDebugLog("ALARM:Check change to NO");

                    // Disable alarm
                    Intent intentSerx = new Intent(fragment.getActivity().getApplicationContext(), BackupScheduleService.class);
                    PendingIntent pendingIntent = AppUtils2.getServicePendingIntent(fragment.getActivity().getApplicationContext(), intentSerx);
                    AlarmManager alarmManager = (AlarmManager) fragment.getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                    myBackupOptions.putLong("nextTimeAutoBackupWeekly", 0L);
                    return;
                }

                // Be sure that the selected file storage were available before scheduling
                if (!(myBackupOptions.getBoolean("SaveFileInSDCARD", false) || myBackupOptions.hasPlaceToSave())) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.select_place_to_save));
                    myBackupOptions.putBoolean("weekly_SMS_backup", false);
                    fragment.monthlyBackupCheckbox.setChecked(false);
                    return;
                }

                // And content to backup were available
                if (!myBackupOptions.isCallLogEnabled() && !myBackupOptions.isContactEnabled() && !myBackupOptions.isSmsEnabled()) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.select_content_to_save));
                    myBackupOptions.putBoolean("weekly_SMS_backup", false);
                    fragment.monthlyBackupCheckbox.setChecked(false);
                    return;
                }

                // All prepare completed -> let's schedule!
                LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
                View customDialogView = inflater.inflate(BackupLayoutIds.weekly_alarm_dialog, (ViewGroup) fragment.getActivity().findViewById(BackupResourceIds.root_weekly_alarm_dialog), false);

                Button cancel_weekly = (Button) customDialogView.findViewById(BackupResourceIds.cancel_weekly);
                Button setTime_weekly = (Button) customDialogView.findViewById(BackupResourceIds.set_time_weekly);
                TimePicker chooseTime_TimePicker = (TimePicker) customDialogView.findViewById(BackupResourceIds.choose_time_weekly);
                Spinner choiceDayScan_Spinner = (Spinner) customDialogView.findViewById(BackupResourceIds.choice_day_scan_weekly);

                // Initialize the weekly schedule dialog components
                int weeklyDay = BackupOptions.forActivity(fragment.getActivity()).getInt("backupday", -1);
                int weeklyTime = BackupOptions.forActivity(fragment.getActivity()).getInt("SchedulerBackupWeeklyHour", -1);
                int weeklyHour = weeklyTime / 60;
                int weeklyMin = weeklyTime - (weeklyHour * 60);
                if (weeklyHour < 0 || weeklyMin < 0) {
                    chooseTime_TimePicker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                    chooseTime_TimePicker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
                } else {
                    chooseTime_TimePicker.setCurrentHour(weeklyHour);
                    chooseTime_TimePicker.setCurrentMinute(weeklyMin);
                }
                ArrayList<String> dayNames = new ArrayList<String>();
                dayNames.add(fragment.getString(StringIds2.thu2));
                dayNames.add(fragment.getString(StringIds2.thu3));
                dayNames.add(fragment.getString(StringIds2.thu4));
                dayNames.add(fragment.getString(StringIds2.thu5));
                dayNames.add(fragment.getString(StringIds2.thu6));
                dayNames.add(fragment.getString(StringIds2.thu7));
                dayNames.add(fragment.getString(StringIds2.thu8));
                ArrayAdapter<String> adapter_period = new ArrayAdapter<String>(fragment.getActivity(),
                        android.R.layout.simple_list_item_1, // The layout of the view
                        dayNames);
                adapter_period.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                choiceDayScan_Spinner.setAdapter(adapter_period);
                cancel_weekly.setText(fragment.getString(StringIds2.cancel));
                setTime_weekly.setText(fragment.getString(StringIds2.ok));
                chooseTime_TimePicker.setIs24HourView(true);


                AlertDialog.Builder autoBackupWeeklyDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
                autoBackupWeeklyDialogBuilder.setTitle(fragment.getString(StringIds2.set_time));
                autoBackupWeeklyDialogBuilder.setView(customDialogView);
                AlertDialog autoBackupWeeklyDialog = autoBackupWeeklyDialogBuilder.create();
                ProgressBar progressBar = BackupFragment.backupProgressBar;
                int chooseDay = 0;
                switch (weeklyDay) {
                    case 1: // Sunday
                        chooseDay = 6;
                        break;
                    case 2: // Monday
                        chooseDay = 0;
                        break;
                    case 3: // Tuesday
                        chooseDay = 1;
                        break;
                    case 4:
                        chooseDay = 2;
                        break;
                    case 5:
                        chooseDay = 3;
                        break;
                    case 6:
                        chooseDay = 4;
                        break;
                    case 7:
                        chooseDay = 5;
                        break;
                }
                choiceDayScan_Spinner.setSelection(chooseDay);
                autoBackupWeeklyDialog.setCancelable(false);
                autoBackupWeeklyDialog.show();

                final AlertDialog hello_dialog = autoBackupWeeklyDialog;
                cancel_weekly.setOnClickListener(new DialogClickListener3(this, hello_dialog, 0));
                chooseTime_TimePicker.setOnTimeChangedListener(new ScheduleTimeChangeListener(this, 2));
                setTime_weekly.setOnClickListener(new DialogClickListener3(this, hello_dialog, 1));
                choiceDayScan_Spinner.setOnItemSelectedListener(new DaySelectListener(this, 3));
                break;
            case 0:
                BackupOptions.forActivity(fragment.getActivity()).putBoolean("backup_callog", checked);
                return;
            case 1:
                BackupOptions.forActivity(fragment.getActivity()).putBoolean("backup_contact", checked);
                return;
            case 2:
                BackupOptions.forActivity(fragment.getActivity()).putBoolean("backup_sms", checked);
                return;
            case 3:
                if (checked) {
                    fragment.restoreFromServerRadio.setChecked(false);
                    return;
                }
                break;
            case 4:
                if (checked) {
                    fragment.restoreFromSdRadio.setChecked(false);
                }
                return;
            case 5:
                BackupOptions.forActivity(fragment.getActivity()).putBoolean("SaveFileInSDCARD", checked);
                if (checked) {
                    String state = Environment.getExternalStorageState();
                    if ("mounted".equals(state)) {
                        String path = "/EXAMPLECO/";
                        path = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append(path).toString();

                        File path2 = new File(path);
                        if (!path2.exists()) {
                            File path_sms = new File(StringUtils.concat(path, "SMS"));
                            if (!path_sms.exists()) {
                                path_sms.mkdirs();
                            }

                            File path_contact = new File(StringUtils.concat(path, "CONTACT"));
                            if (!path_contact.exists()) {
                                path_contact.mkdirs();
                            }
                        }
                    } else {
                        AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.sdcard_not_ready));
                        if ("mounted_ro".equals(state)) {
                            AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.sdcard_read_only));
                        }
                        if ("unmounted".equals(state)) {
                            AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.sdcard_not_mounting));
                        }
                        if ("removed".equals(state)) {
                            AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.sdcard_removed));
                        }
                        fragment.saveToSdCheckbox.setChecked(false);
                    }
                }
                return;
            case 6:
                BackupOptions.forActivity(fragment.getActivity()).putBoolean("SaveFileInServer", checked);
                return;
        }
    }

	public SchedulerHolder(BackupFragment fragment, int mode, int ignored ) {
        this(fragment, mode >= 1 && mode <= 7 ? mode : 0);
	}

    public SchedulerHolder(BackupFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }
}
