/*
 * Shows the summary screen after a backup or restore finishes, filled from the launching intent's
 * extras: the mode, three item counts as text, and whether the upload succeeded. For a backup,
 * onCreate picks one of five status layouts through updateStatusView. For a restore, it builds a
 * success title from the static restoredFilePath and may ask the user about the default SMS app.
 * onActivityResult handles request code 100 with a non-OK result by opening the system prompt to
 * switch the default SMS app back to the package saved under old_default_sms_package. Both SMS
 * steps are skipped when the getBuildBphone flag is set.
 */
package com.braverex.backup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionDispatcher;
import unnamed.ActionClickListener4;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BackupFiles;
import unnamed.BackupOptions;
import unnamed.BackupResourceIds;
import unnamed.BackupViewIds;
import unnamed.LayoutIds5;
import unnamed.StringIds2;
import unnamed.ViewIds2;

public class BackupRestoreCompleteNotifyActivity extends Activity {
    public int backupOrRestore = 0; //0 restore, 1 backup
    /**
     * Static, so the latest launch's extra overwrites it for every instance; onCreate sets it
     * before any status view is chosen.
     */
    public static boolean uploadOk = false;
    public String contactNumber = "";
    public String smsNumber = "";
    public String callLogNumber = "";
    /**
     * Static and only read in this class; an empty value makes the restore title show the plain
     * success text with no file name.
     */
    public static String restoredFilePath = "";
    public BackupOptions preferences;


    /**
     * Sets the three status text views for a backup outcome: 1 is server not complete but SD card
     * complete, 2 is both complete, 3 is SD card only, 4 is server only, and 5 is upload failed.
     * For 5, both titles and the content layout are hidden and only the failure message shows. Any
     * other value leaves the views as the layout set them. For 2 and 3, the folder line is hidden
     * when BackupFiles.backupFolder is empty.
     */
    public final void updateStatusView(int action) {
//        action == 2 => luu ca vao sd card
//        action == 4 => upload ve server thanh cong
//        action == 5 => upload ve server khong thanh cong

        TextView textBackupRestoreCompleteStatus = (TextView) findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_title_status);

        TextView textBackupRestoreCompleteStatus2 = (TextView) findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_title_status_2);
        TextView textBackupRestoreCompleteInfo = (TextView) findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_status_info);

        if (action == 1) {
            textBackupRestoreCompleteStatus.setText(getString(BackupResourceIds.backup_server_not_complete));
            textBackupRestoreCompleteStatus2.setText(getString(BackupResourceIds.backup_sdcard_complete));
            textBackupRestoreCompleteInfo.setText(getString(BackupResourceIds.backup_folder));
        } else if (action == 2) {
            textBackupRestoreCompleteStatus.setText(getString(BackupResourceIds.backup_server_complete));
            textBackupRestoreCompleteStatus2.setText(getString(BackupResourceIds.backup_sdcard_complete));
            if (!BackupFiles.backupFolder.equals("")) {
                textBackupRestoreCompleteInfo.setText(getString(BackupResourceIds.backup_folder));
            } else {
                textBackupRestoreCompleteInfo.setVisibility(View.GONE);
            }
        } else if (action == 3) {
            textBackupRestoreCompleteStatus.setText(getString(BackupResourceIds.backup_sdcard_complete));
            textBackupRestoreCompleteStatus2.setVisibility(View.GONE);
            if (!BackupFiles.backupFolder.equals("")) {
                textBackupRestoreCompleteInfo.setText(getString(BackupResourceIds.backup_folder));
            } else {
                textBackupRestoreCompleteInfo.setVisibility(View.GONE);
            }
        } else if (action == 4) {
            textBackupRestoreCompleteStatus.setText(getString(BackupResourceIds.backup_server_complete));
            textBackupRestoreCompleteStatus2.setVisibility(View.GONE);
            textBackupRestoreCompleteInfo.setVisibility(View.GONE);
        } else if (action == 5) {
            textBackupRestoreCompleteStatus.setVisibility(View.GONE);
            textBackupRestoreCompleteStatus2.setVisibility(View.GONE);
            textBackupRestoreCompleteInfo.setText(getString(BackupResourceIds.upload_backup_file_fail));
            LinearLayout layoutContent = (LinearLayout)findViewById(BackupViewIds.ll_activity_backup_restore_complete_notify_content);
            layoutContent.setVisibility(View.GONE);
        }
    }

    public final ActionClickListener4 clickListener = new ActionClickListener4(this, 10);

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animations closes the activity with no exit transition.
        overridePendingTransition(0, 0);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With the getBuildBphone flag set, no default-SMS handling runs, matching the check in
        // onCreate's restore branch.
        if (AppPreferences.getInstance(getApplicationContext()).getBuildBphone(Boolean.FALSE)) {
            return;
        }

        if (requestCode == 100) {
            boolean result = resultCode == RESULT_OK;
            // Any non-OK result, including the user cancelling, sends the user to the system
            // dialog to make the saved old package the default SMS app again.
            if (!result) {
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, preferences.getString("old_default_sms_package", ""));
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = BackupOptions.getInstance(getApplicationContext());

        // getExtras() must not be null here, or this line throws; the count extras are shown
        // verbatim as text, not formatted.
        backupOrRestore = getIntent().getExtras().getInt("backup_or_restore");
        contactNumber = getIntent().getExtras().getString("number_contact");
        smsNumber = getIntent().getExtras().getString("number_sms");
        callLogNumber = getIntent().getExtras().getString("number_call");
        uploadOk = getIntent().getExtras().getBoolean("upload_ok");

        // Android requires requestWindowFeature to run before setContentView; setLayout afterwards
        // stretches the window to full width, with the height fitted to the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds5.activity_backup_restore_complete_notify);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // SD card available with SaveFileInSDCARD on gives 1 on upload failure or 2 on success. SD
        // card available with the option off gives 5 or 4. No SD card gives 3 whatever uploadOk
        // holds.
        if (backupOrRestore == 1) {
            // Clears the shared in-progress flag now that the summary is showing.
            BackupFiles.backupInProgress = false;

            if (preferences.isSdCardAvailable()) {
                if (preferences.getBoolean("SaveFileInSDCARD", false)) {
                    if (!uploadOk) {
                        updateStatusView(1);
                    } else {
                        updateStatusView(2);
                    }
                } else {
                    if (!uploadOk) {
                        updateStatusView(5);
                    } else {
                        updateStatusView(4);
                    }
                }
            } else {
                updateStatusView(3);
            }
        } else {
            BackupFiles.restoreInProgress = false;

            if (!AppPreferences.getInstance(getApplicationContext()).getBuildBphone(Boolean.FALSE)) {
                try {
                    // If this app is still the default SMS app after the restore, a dialog is
                    // shown with the reset_default_sms_app text, handled by ActionDispatcher with
                    // code 27. A null package name makes equals throw, and the empty catch
                    // swallows it, so no dialog appears.
                    String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
                    if (defaultSmsPackage.equals(getApplicationContext().getPackageName())) {
                        if (AppPreferences.getInstance(getApplicationContext())
                                .getBuildBackupLog(Boolean.FALSE)) {
                            AppUtils2.writeDebugLog("Phuc hoi xong, tra quen sms");
                        }
                        AppUtils2.showDialogWithListener(this,
                                "",
                                getString(BackupResourceIds.reset_default_sms_app),
                                new ActionDispatcher(this, 27));
                    }
                } catch (Exception e) {
                }
            }

            TextView textBackupRestoreCompleteStatus = (TextView) findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_title_status);
            // The title shows the file name after the last slash: /sdcard/x/a.bms gives the
            // success text plus (a.bms). A slash at index 0, or none at all, falls to the else
            // branch. There the whole path is shown only if it ends in .bms, so /a.bms appears in
            // full, and a name without that suffix gets the plain title.
            if (restoredFilePath.length() > 0) {
                int lastIndex = restoredFilePath.lastIndexOf("/");
                if (lastIndex > 0) {
                    String displayzipFileName = restoredFilePath.substring(lastIndex + 1, restoredFilePath.length());
                    textBackupRestoreCompleteStatus.setText(getString(BackupResourceIds.restore_success) + " (" + displayzipFileName
                            + ")");
                } else {
                    if (restoredFilePath.endsWith(".bms")) {
                        textBackupRestoreCompleteStatus.setText
                                (getString(BackupResourceIds.restore_success) + " (" + restoredFilePath + ")");
                    } else {
                        textBackupRestoreCompleteStatus.setText(getString(BackupResourceIds.restore_success));
                    }
                }

            } else {
                textBackupRestoreCompleteStatus.setText(getString(BackupResourceIds.restore_success));
            }

            // A restore has no second status line or folder line, so both are hidden.
            TextView textBackupRestoreCompleteStatus2 = (TextView)findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_title_status_2);
            textBackupRestoreCompleteStatus2.setVisibility(View.GONE);
            TextView textBackupRestoreCompleteInfo = (TextView) findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_status_info);
            textBackupRestoreCompleteInfo.setVisibility(View.GONE);
        }


        TextView totalContact = (TextView)findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_contact_title);
        totalContact.setText(getString(BackupResourceIds.contact));
        TextView totalSms = (TextView)findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_sms_title);
        totalSms.setText(getString(BackupResourceIds.sms));
        TextView totalCallLog = (TextView)findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_call_log_title);
        totalCallLog.setText(getString(BackupResourceIds.call_log));


        TextView textContactNumber = (TextView)findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_number_contact);
        textContactNumber.setText(contactNumber);
        TextView textSmsNumber = (TextView)findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_number_sms);
        textSmsNumber.setText(smsNumber);
        TextView textCallLogNumber = (TextView)findViewById(BackupViewIds.tv_activity_backup_restore_complete_notify_number_call_log);
        textCallLogNumber.setText(callLogNumber);

        // The OK button and the dialog close button share one listener built with code 10, so both
        // trigger the same handling.
        Button a_dto_contact_report_ok = (Button)findViewById(BackupViewIds.b_activity_backup_restore_complete_notify_ok);
        a_dto_contact_report_ok.setText(getString(StringIds2.ok));
        a_dto_contact_report_ok.setOnClickListener(clickListener);

        Button b_dialog_info_close = (Button)findViewById(ViewIds2.b_dialog_info_close);
        b_dialog_info_close.setOnClickListener(clickListener);
    }
}
