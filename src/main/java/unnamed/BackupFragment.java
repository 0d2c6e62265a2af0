/*
 * Drives a backup-and-restore screen by wiring its own checkboxes, radios and buttons, plus some
 * views in the host activity, to listener objects that receive this fragment and a numeric action
 * code. A restore goes through startProcess, which reads the restore checkboxes into a bit mask
 * with getBackupFlags. It then either runs an SD restore on a new thread or, for the server
 * source, checks the network and account before starting a background task. Static flags on
 * BackupFiles mark a running backup or restore, and onResume reads them to reopen the matching
 * panel and hand the newly inflated progress views to the static fields of RestoreProgressHandler
 * and FragmentHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.util.view.ObservableScrollView;

public class BackupFragment extends androidx.fragment.app.Fragment {

    /**
     * Maps a day number to a string resource: 1 returns thu8, 2 through 7 return thu2 through
     * thu7, and any other number, such as 0 or 8, returns an empty string. The fragment resolves
     * the resource, so it must be attached to a context.
     */
    public static String getWeekdayName(BackupFragment backupFragment, int backup_weekly_schedule_day) {
        switch (backup_weekly_schedule_day) {
            case 1:
                return backupFragment.getString(StringIds2.thu8);
            case 2:
                return backupFragment.getString(StringIds2.thu2);
            case 3:
                return backupFragment.getString(StringIds2.thu3);
            case 4:
                return backupFragment.getString(StringIds2.thu4);
            case 5:
                return backupFragment.getString(StringIds2.thu5);
            case 6:
                return backupFragment.getString(StringIds2.thu6);
            case 7:
                return backupFragment.getString(StringIds2.thu7);
            default:
                return "";
        }
    }

    /**
     * Builds a 12-hour clock label, giving minutes below 10 a leading zero and one-digit hours a
     * leading space so labels keep the same width. Examples: h=9, m=5 gives " 9:05 AM"; h=14, m=30
     * gives " 2:30 PM"; h=23, m=0 gives "11:00 PM".
     */
    public static String formatTime(BackupFragment backupFragment, int h, int m) {
        String h_str = "";
        String m_str = "";
        if (m < 10) {
            m_str = ":0" + Integer.toString(m);
        } else {
            m_str = ":" + Integer.toString(m);
        }

        if (h < 10) {
            h_str = " " + Integer.toString(h) + m_str + " AM";
        } else {
            if (h < 12) {
                h_str = Integer.toString(h) + m_str + " AM";
            } else {
                // Up to h=21 the shown hour h-12 has one digit and takes the padding space; 22 and
                // 23 give 10 and 11 without it.
                if (h < 22) {
                    h_str = " " + Integer.toString(h - 12) + m_str + " PM";
                } else {
                    h_str = Integer.toString(h - 12) + m_str + " PM";
                }
            }
        }
        return h_str;
    }

    /**
     * Puts messageCode under the "message_code" key of the message's Bundle and posts it to
     * messageHandler, which must already exist. startProcess creates it before starting the server
     * restore task, and obtainMessage returns a pooled Message already aimed at that handler.
     */
    public static void sendMessageCode(BackupFragment baseFragment, int messageCode) {
        Message message = baseFragment.messageHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putInt("message_code", messageCode);
        message.setData(bundle);
        baseFragment.messageHandler.sendMessage(message);
    }

    public LinearLayout weeklyScheduleLayout;

    public Button weeklyHourButton;

    public Button weeklyDayButton;

    public ObservableScrollView scrollView;

    public View backupLayout;

    public RelativeLayout backupNotifyLayout;
    /**
     * These three progress views are static, so they are shared by every instance, and each
     * onCreateView overwrites them with the views of the latest layout.
     */
    public static ProgressBar backupProgressBar;
    public static TextView currentTypeFileBackup;
    public static TextView numberBackup;

    public RelativeLayout restoreNotifyLayout;
    public ProgressBar restoreProgressBar;
    public TextView currentTypeFileRestore;
    public TextView numberRestore;

    public ImageButton backButton;
    public RelativeLayout menuLayout;
    public ImageButton backupButton;
    public ImageButton restoreButton;
    public RelativeLayout backupButtonLayout;
    /**
     * Day number that getWeekdayName maps to thu2, the same resource onResume uses as the default
     * weekly day label.
     */
    public static int defaultWeeklyDay = 2;


    /*------------Backup------------*/
    public TextView backupTitleTextView;
    public TextView titleTextView;
    public RelativeLayout openBackupLayout;
    public TextView backupWhatTextView;
    public TextView backupToTextView;
    public CheckBox backupSmsCheckbox;
    public CheckBox backupContactsCheckbox;
    public CheckBox backupCallLogCheckbox;
    public CheckBox saveToSdCheckbox;
    public CheckBox saveToServerCheckbox;
    public CheckBox monthlyBackupCheckbox;
    public CheckBox mergeDataCheckbox;
    public Button backupProcessButton;

    /*------------Restore------------*/
    public TextView restoreWhatTitle;

    public CheckBox restoreSmsCheckbox;
    public CheckBox restoreContactsCheckbox;
    public CheckBox restoreCallLogCheckbox;
    public TextView restoreFromTextView;
    public RadioButton restoreFromSdRadio;
    public RadioButton restoreFromServerRadio;
    public Button restoreProcessButton;
    public RelativeLayout restoreButtonLayout;
    public TextView restoreDataButtonText;
    public TextView backupDataButtonText;

    /**
     * Assigned in startProcess just before the server restore task starts; sendMessageCode posts
     * through it.
     */
    public ContactCallback messageHandler;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; any other code does nothing beyond the superclass
        // call.
        switch (requestCode) {
            // result of asking to become the default messaging app
            case 100:
                String logContent = "";
                switch (resultCode) {
                    // Accepting starts the restore at once through startProcess. Any other result
                    // only writes a log entry, and only when AppPreferences has logging enabled.
                    case Activity.RESULT_OK:
                        if (AppPreferences.getInstance(getActivity()).isLogEnabled(Boolean.FALSE)) {
                            logContent = "Chon ACME lam trinh tin nhan mac dinh";
                            AppUtils2.writeLog(logContent);
                        }
                        startProcess();
                        break;
                    default:
                        if (AppPreferences.getInstance(getActivity()).isLogEnabled(Boolean.FALSE)) {
                            logContent = "Khong chon ACME lam trinh tin nhan mac dinh";
                            AppUtils2.writeLog(logContent);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Starts restoring from the selected source.
     */
    public final void startProcess() {
        // The button stays disabled once a restore starts; re-enabling it is left to whoever
        // handles the restore outcome.
        restoreProcessButton.setEnabled(false);
        // The SD radio is tested first, then the server radio; with neither checked, no restore
        // starts.
        if (restoreFromSdRadio.isChecked()) {
            // The flag is set before the thread starts, so if the fragment resumes while the
            // restore runs, onResume can see it and reattach the progress views. The handler
            // receives the current bar, labels, layout and button.
            BackupFiles.restoreInProgress = true;
            new Thread(SmsCallRestoreTask.create(getActivity(), getBackupFlags(),
                    new RestoreProgressHandler(getActivity(), restoreProgressBar, currentTypeFileRestore,
                            numberRestore, restoreNotifyLayout, restoreProcessButton), 2, false)).start();
        } else if (restoreFromServerRadio.isChecked()) {
            // The server path needs a network connection and a non-empty stored account. If either
            // check fails, no restore begins, so the button is enabled again and a dialog is shown
            // instead.
            if (AppUtils2.isNetworkAvailable(getActivity())) {
                if (AppPreferences.getInstance(getActivity()).getAccount("").length() != 0) {
                    messageHandler = new ContactCallback(this);
                    new BackgroundTask4(this, 0).start();
                } else {
                    restoreProcessButton.setEnabled(true);
                    AppUtils2.showConfirmDialog(getActivity(), getString(BackupResourceIds.login_before), new Callback(this, 21));
                }
            } else {
                restoreProcessButton.setEnabled(true);
                AppUtils2.showNoNetworkDialog(getActivity());
            }
        }
    }

    // Bits of the selected restore types: 1 SMS, 2 call log, 4 contacts
    public final int getBackupFlags() {
        // Each else mask clears only its own bit: 6 clears 1, 5 clears 2, and 3 clears 4. Example:
        // with SMS and contacts checked and call log unchecked, flag goes 0 | 1 = 1, then 1 & 5 =
        // 1, then 1 | 4 = 5.
        int flag = 0;
        if (restoreSmsCheckbox.isChecked()) {
            flag |= 1;
        } else {
            flag &= 6;
        }
        if (restoreCallLogCheckbox.isChecked()) {
            flag |= 2;
        } else {
            flag &= 5;
        }
        if (restoreContactsCheckbox.isChecked()) {
            flag |= 4;
        } else {
            flag &= 3;
        }
        return flag;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both views belong to the host activity's layout and are found by resource name through
        // getIdentifier. closePanel later scrolls scrollView to backupLayout.
        scrollView = (ObservableScrollView) getActivity().findViewById(getResources().getIdentifier("osv_activity_main_scroll", "id", getActivity().getPackageName()));
        backupLayout = getActivity().findViewById(getResources().getIdentifier("l_activity_main_backup", "id", getActivity().getPackageName()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(LayoutIds.fragment_backup, container, false);
        // The back button, both title views and openBackupLayout come from the activity's layout,
        // not from rootView, so they are looked up by name on the activity.
        backButton = (ImageButton) getActivity().findViewById(getResources().getIdentifier("ib_layout_backup_back", "id", getActivity().getPackageName()));
        // The numeric argument to BackupClickListener and SchedulerHolder selects which action
        // that shared listener class runs. Each widget here gets its own code, so changing a code
        // changes what the widget does.
        backButton.setOnClickListener(new BackupClickListener(this, 4, 0));
        backupTitleTextView = (TextView) getActivity().findViewById(getResources().getIdentifier("tv_layout_backup_open_title", "id", getActivity().getPackageName()));
        titleTextView = (TextView) getActivity().findViewById(getResources().getIdentifier("tv_layout_backup_title", "id", getActivity().getPackageName()));
        openBackupLayout = (RelativeLayout) getActivity().findViewById(getResources().getIdentifier("rl_layout_backup_open", "id", getActivity().getPackageName()));
        menuLayout = (RelativeLayout) rootView.findViewById(ViewIds.rl_menu_layout);
        backupButton = (ImageButton) rootView.findViewById(ViewIds.backup_button);
        restoreButton = (ImageButton) rootView.findViewById(ViewIds.restore_button);
        backupDataButtonText = (TextView) rootView.findViewById(ViewIds.backupDataButtonTextview);
        restoreDataButtonText = (TextView) rootView.findViewById(ViewIds.restoreDataButtonTextview);
        backupButton.setOnClickListener(new BackupClickListener(this, 3, 0));
        restoreButton.setOnClickListener(new BackupClickListener(this, 5, 0));
        backupTitleTextView.setText(getString(StringIds2.backupdata_tit));
        //layout backup
        backupButtonLayout = (RelativeLayout) rootView.findViewById(ViewIds.backup_button_layout);
        weeklyScheduleLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_fragment_backup_schedule);
        weeklyHourButton = (Button) rootView.findViewById(ViewIds.b_fragment_backup_schedule_weekly_backup_hour);
        weeklyDayButton = (Button) rootView.findViewById(ViewIds.b_fragment_backup_schedule_weekly_backup_day);

        backupWhatTextView = (TextView) rootView.findViewById(ViewIds.backupWhatTextView);
        backupToTextView = (TextView) rootView.findViewById(ViewIds.backupToTextView);
        backupProcessButton = (Button) rootView.findViewById(ViewIds.backup_process_button);
        backupSmsCheckbox = (CheckBox) rootView.findViewById(ViewIds.backupSMS_checkbox);
        backupContactsCheckbox = (CheckBox) rootView.findViewById(ViewIds.backupContacts_checkbox);
        backupCallLogCheckbox = (CheckBox) rootView.findViewById(ViewIds.backupCallLog_checkbox);
        saveToSdCheckbox = (CheckBox) rootView.findViewById(ViewIds.save_file_SD_checkbox);
        saveToServerCheckbox = (CheckBox) rootView.findViewById(ViewIds.save_file_Server_checkbox);
        monthlyBackupCheckbox = (CheckBox) rootView.findViewById(ViewIds.monthly_backup_checkbox);
        mergeDataCheckbox = (CheckBox) rootView.findViewById(ViewIds.backupMergeDataCheckbox);
        // Checkboxes and radios react to checked-state changes through SchedulerHolder, and these
        // listeners also fire when code calls setChecked with a new value. The merge checkbox uses
        // a click listener instead.
        saveToSdCheckbox.setOnCheckedChangeListener(new SchedulerHolder(this, 5, 0));
        saveToServerCheckbox.setOnCheckedChangeListener(new SchedulerHolder(this, 6, 0));
        backupContactsCheckbox.setOnCheckedChangeListener(new SchedulerHolder(this, 1, 0));
        backupSmsCheckbox.setOnCheckedChangeListener(new SchedulerHolder(this, 2, 0));
        backupCallLogCheckbox.setOnCheckedChangeListener(new SchedulerHolder(this, 0, 0));
        mergeDataCheckbox.setOnClickListener(new BackupClickListener(this, 1, 0));
        monthlyBackupCheckbox.setOnCheckedChangeListener(new SchedulerHolder(this, 7, 0));
        backupProcessButton.setOnClickListener(new BackupClickListener(this, 0, 0));
        backupNotifyLayout = (RelativeLayout) rootView.findViewById(ViewIds.backup_process_notify_layout);
        backupProgressBar = (ProgressBar) rootView.findViewById(ViewIds.backup_progress);
        currentTypeFileBackup = (TextView) rootView.findViewById(ViewIds.current_type_file_backup);
        numberBackup = (TextView) rootView.findViewById(ViewIds.number_backup);
        restoreButtonLayout = (RelativeLayout) rootView.findViewById(ViewIds.restore_button_layout);
        restoreWhatTitle = (TextView) rootView.findViewById(ViewIds.tv_frament_backup_title_restore_what);
        restoreSmsCheckbox = (CheckBox) rootView.findViewById(ViewIds.cb_frament_backup_restore_sms);
        restoreContactsCheckbox = (CheckBox) rootView.findViewById(ViewIds.cb_frament_backup_restore_contacts);
        restoreCallLogCheckbox = (CheckBox) rootView.findViewById(ViewIds.cb_frament_backup_restore_call_log);
        restoreFromSdRadio = (RadioButton) rootView.findViewById(ViewIds.restore_fromSD_radio);
        restoreFromServerRadio = (RadioButton) rootView.findViewById(ViewIds.restore_fromServer_radio);
        restoreProcessButton = (Button) rootView.findViewById(ViewIds.restore_process_button);
        restoreFromTextView = (TextView) rootView.findViewById(ViewIds.restoreFromTextView);
        currentTypeFileRestore = (TextView) rootView.findViewById(ViewIds.current_type_file_restore);
        restoreProgressBar = (ProgressBar) rootView.findViewById(ViewIds.restore_progress);
        numberRestore = (TextView) rootView.findViewById(ViewIds.number_restore);
        restoreNotifyLayout = (RelativeLayout) rootView.findViewById(ViewIds.restore_process_notify_layout);
        restoreFromSdRadio.setOnCheckedChangeListener(new SchedulerHolder(this, 3, 0));
        restoreFromServerRadio.setOnCheckedChangeListener(new SchedulerHolder(this, 4, 0));
        restoreProcessButton.setOnClickListener(new BackupClickListener(this, 2, 0));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PreferenceStore2 pref = BackupOptions.getPreferences(getActivity());
        // Every label is set on each resume rather than once at inflation, so the texts are
        // re-read from resources whenever the fragment becomes active again.
        backupDataButtonText.setText(getString(StringIds2.backup_data));
        restoreDataButtonText.setText(getString(StringIds2.restore_data));
        backupWhatTextView.setText(getString(BackupResourceIds.backup_what));
        backupSmsCheckbox.setText(getString(BackupResourceIds.sms));
        backupContactsCheckbox.setText(getString(BackupResourceIds.contact));
        backupCallLogCheckbox.setText(getString(BackupResourceIds.call_log));
        backupToTextView.setText(getString(BackupResourceIds.backup_data_to));
        saveToSdCheckbox.setText(getString(BackupResourceIds.saveinSD));
        saveToServerCheckbox.setText(getString(BackupResourceIds.saveinServer));
        backupProcessButton.setText(getString(StringIds2.backup_data));
        monthlyBackupCheckbox.setText(getString(BackupResourceIds.monthly_backup));
        mergeDataCheckbox.setText(getString(BackupResourceIds.merge_with_old_data));
        restoreWhatTitle.setText(getString(BackupResourceIds.restore_what));
        restoreSmsCheckbox.setText(getString(BackupResourceIds.sms));
        restoreContactsCheckbox.setText(getString(BackupResourceIds.contact));
        restoreCallLogCheckbox.setText(getString(BackupResourceIds.call_log));
        restoreFromTextView.setText(getString(BackupResourceIds.restore_from));
        restoreFromSdRadio.setText(getString(BackupResourceIds.saveinSD));
        restoreFromServerRadio.setText(getString(BackupResourceIds.saveinServer));
        restoreProcessButton.setText(getString(StringIds2.restore_data));
        // When weekly backup is on, an empty day button is filled from the stored
        // "textview_backup_weekly_day" value, falling back to the thu2 string. That value is
        // written back, so the preference holds it from then on, while a button that already has
        // text keeps it.
        if (pref.getBoolean("weekly_SMS_backup", false)) {
            String weeklyDayText = weeklyDayButton.getText().toString();
            if (weeklyDayText != null) {
                if (weeklyDayText.length() == 0) {
                    weeklyDayText = pref.getString("textview_backup_weekly_day", getString(StringIds2.thu2));
                    pref.putString("textview_backup_weekly_day", weeklyDayText);
                }
            }
            weeklyDayButton.setText(weeklyDayText);
            weeklyScheduleLayout.setVisibility(View.VISIBLE);
        } else {
            weeklyScheduleLayout.setVisibility(View.GONE);
        }

        // The activity title is blank while openBackupLayout is shown and the generic title
        // otherwise. The header names whichever panel is open and stays unchanged when neither is.
        if (openBackupLayout.getVisibility() == View.GONE) {
            titleTextView.setText(getString(StringIds2.backupdata_tit));
        } else {
            titleTextView.setText("");
        }
        if (backupButtonLayout.getVisibility() == View.VISIBLE) {
            backupTitleTextView.setText(getString(StringIds2.backup_data));
        } else if (restoreButtonLayout.getVisibility() == View.VISIBLE) {
            backupTitleTextView.setText(getString(StringIds2.restore_data));
        }

        // A restore is still running from an earlier view. The restore panel is forced open with
        // the SD radio checked, because in startProcess only the SD branch sets this flag. The
        // handler's static view fields are pointed at the views inflated now, so progress reaches
        // the screen; checking the radio also fires its SchedulerHolder listener if the state
        // changes.
        if (BackupFiles.restoreInProgress) {
            menuLayout.setVisibility(View.GONE);
            backupButtonLayout.setVisibility(View.GONE);
            restoreButtonLayout.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            restoreFromSdRadio.setChecked(true);
            backupTitleTextView.setText(getString(StringIds2.restore_data));
            titleTextView.setText("");
            RestoreProgressHandler.progressBar = restoreProgressBar;
            RestoreProgressHandler.progressLayout = restoreNotifyLayout;
            RestoreProgressHandler.countText = numberRestore;
            RestoreProgressHandler.statusText = currentTypeFileRestore;
            RestoreProgressHandler.progressLayout.setVisibility(View.VISIBLE);
            RestoreProgressHandler.progressBar.setVisibility(View.VISIBLE);
            RestoreProgressHandler.statusText.setText(getString(BackupResourceIds.restore_prepare));
        } else {
            // INVISIBLE rather than GONE keeps the space of the progress area in the layout.
            restoreNotifyLayout.setVisibility(View.INVISIBLE);
        }
        // This case runs after the restore case, so if both flags are set the backup panel wins
        // and the restore layout is hidden. The FragmentHelper static fields are rebound the same
        // way, and the bar's maximum is set to 100.
        if (BackupFiles.backupInProgress) {
            menuLayout.setVisibility(View.GONE);
            backupButtonLayout.setVisibility(View.VISIBLE);
            restoreButtonLayout.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            backupTitleTextView.setText(getString(StringIds2.backup_data));
            titleTextView.setText("");
            FragmentHelper.progressBar = backupProgressBar;
            FragmentHelper.progressLayout = backupNotifyLayout;
            FragmentHelper.countText = numberBackup;
            FragmentHelper.statusText = currentTypeFileBackup;
            FragmentHelper.progressLayout.setVisibility(View.VISIBLE);
            FragmentHelper.progressBar.setVisibility(View.VISIBLE);
            FragmentHelper.progressBar.setMax(100);
        }
    }

    /**
     * Returns true only after closing an open backup or restore panel and restoring the menu,
     * title and hidden back button. When neither panel is visible, it scrolls scrollView to
     * backupLayout and returns false.
     */
    public final boolean closePanel() {
        boolean backupLayout_isOpening = (backupButtonLayout.getVisibility() == View.VISIBLE);
        boolean restoreLayout_isOpening = (restoreButtonLayout.getVisibility() == View.VISIBLE);
        if (!backupLayout_isOpening && !restoreLayout_isOpening) {
            AppUtils2.scrollToView(getContext(), scrollView, backupLayout);
            return false;
        } else {
            backupButtonLayout.setVisibility(View.GONE);
            restoreButtonLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            backupTitleTextView.setText(getString(StringIds2.backupdata_tit));
            titleTextView.setText("");
            backButton.setVisibility(View.GONE);
            return true;
        }
    }
}
