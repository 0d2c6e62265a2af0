/*
 * Handles clicks on the backup screen's buttons and picks the action by actionId: 0 starts a
 * backup, 1 reacts to the merge-data check box, 2 starts a restore, 4 closes the panel, and 3 or
 * any other value opens the app checked by isAntispamInstalled. Backup, merge and restore each
 * first require that app to be installed, and show its install dialog otherwise. A backup that
 * passes the checks on saved options disables the button, prepares the shared progress bar and
 * flag, and hands the work to BackupRunnable2 on a new thread. Restore leaves the real work to the
 * fragment's startProcess.
 */
package unnamed;

import android.provider.Telephony;
import android.view.View;

public final class BackupClickListener implements View.OnClickListener {
    public int actionId;
    public final BackupFragment fragment;

    public BackupClickListener(BackupFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                if (AppUtils2.isAntispamInstalled(fragment.getContext())) {
                    BackupOptions preferenceHelper = PrefsEditorUtils.get(fragment.getActivity());
                    // The shared progress step is reset on every backup click, before any check,
                    // so it is reset even when a dialog then stops the backup.
                    BackupFiles.progressStep = 0;
                    // At least one destination, SD card or server, must be chosen; otherwise a
                    // dialog asks for a place to save and nothing starts.
                    if (!preferenceHelper.getBoolean("SaveFileInSDCARD", false) && !preferenceHelper.isSaveToServer()) {
                        AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.select_place_to_save));
                        return;
                    }
                    // At least one kind of content must be selected. This is checked before the
                    // server branch, so a missing selection is reported first even with no
                    // network.
                    if (!preferenceHelper.isSmsSelected() && !preferenceHelper.isContactsSelected() && !preferenceHelper.isCallLogSelected()) {
                        AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.select_content_to_save));
                    } else if (preferenceHelper.isSaveToServer()) {
                        if (AppUtils2.isNetworkConnected(fragment.getActivity().getApplicationContext())) {
                            // Server backup also needs a non-empty stored phone number; without
                            // one, a dialog built from login_before is shown with an
                            // ActionDispatcher callback instead.
                            if (AppPreferences.getInstance(fragment.getActivity()).getHavePhoneNumber().length() > 0) {
                                // The button is disabled before the thread starts, so it can't be
                                // clicked again during this backup. The progress bar and
                                // backupInProgress are static and shared by every fragment
                                // instance.
                                fragment.backupProcessButton.setEnabled(false);
                                BackupFragment.backupProgressBar.setMax(100);
                                BackupFiles.backupInProgress = true;
                                // The worker gets the application context and the progress views
                                // wrapped in FragmentHelper, and this listener returns at once.
                                new Thread(new BackupRunnable2(fragment.getActivity().getApplicationContext(), new FragmentHelper(fragment.getActivity().getApplicationContext(), BackupFragment.backupProgressBar, BackupFragment.currentTypeFileBackup, BackupFragment.numberBackup, fragment.backupNotifyLayout, fragment.backupProcessButton))).start();
                                return;
                            }
                            AppUtils2.showDialogWithCallback(fragment.getActivity(), fragment.getString(BackupStringIds.login_before), new ActionDispatcher(this, 26));
                            return;
                        }
                        AppUtils2.showNoNetworkToast(fragment.getActivity());
                    } else {
                        fragment.backupProcessButton.setEnabled(false);
                        BackupFragment.backupProgressBar.setMax(100);
                        BackupFiles.backupInProgress = true;
                        new Thread(new BackupRunnable2(fragment.getActivity().getApplicationContext(), new FragmentHelper(fragment.getActivity().getApplicationContext(), BackupFragment.backupProgressBar, BackupFragment.currentTypeFileBackup, BackupFragment.numberBackup, fragment.backupNotifyLayout, fragment.backupProcessButton))).start();
                    }
                } else {
                    AppUtils2.showInstallAntispamDialog(fragment.getActivity());
                }
                break;
            case 1:
                if (AppUtils2.isAntispamInstalled(fragment.getContext())) {
                    // Unchecking merge data shows a recommendation dialog whose Callback(this, 22)
                    // handles the answer; checking it only stores true under backup_mergedata.
                    if (!fragment.mergeDataCheckbox.isChecked()) {
                        InfoDialog mergeDataDialog = new InfoDialog(fragment.getActivity(), fragment.getString(StringIds2.recommendation), fragment.getString(BackupStringIds.confirm_merge_data_checkbox_uncheck), null);
                        mergeDataDialog.callback = new Callback(this, 22);
                        mergeDataDialog.show();
                    } else {
                        PrefsEditorUtils.get(fragment.getActivity()).putBoolean("backup_mergedata", fragment.mergeDataCheckbox.isChecked());
                    }
                } else {
                    AppUtils2.showInstallAntispamDialog(fragment.getActivity());
                }
                break;
            case 2:
                // Unlike backup, the content check here runs before the install check, so a
                // restore with nothing selected reports that first.
                if (!fragment.restoreSmsCheckbox.isChecked() && !fragment.restoreContactsCheckbox.isChecked() && !fragment.restoreCallLogCheckbox.isChecked()) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(BackupStringIds.select_content_restore));
                } else if (AppUtils2.isAntispamInstalled(fragment.getContext())) {
                    int status = BackupFiles.status;
                    // When getBuildBphone returns true, the default-SMS check is skipped and
                    // restore starts at once; the check is also skipped when SMS restore is
                    // unchecked.
                    if (AppPreferences.getInstance(fragment.getActivity()).getBuildBphone(Boolean.FALSE)) {
                        fragment.startProcess();
                    } else {
                        if (fragment.restoreSmsCheckbox.isChecked()) {
                            try {
                                String old_default_sms_package = Telephony.Sms.getDefaultSmsPackage(fragment.getActivity());
                                // A null default package becomes an empty string so the equals
                                // call below can't throw, and an empty string never equals this
                                // app's package name.
                                if (old_default_sms_package == null) {
                                    old_default_sms_package = "";
                                }
                                if (AppPreferences.getInstance(fragment.getActivity()).getBuildBackupLog(Boolean.FALSE)) {
                                    AppUtils2.writeDebugLog("defaultSmsApp: " + old_default_sms_package);
                                }
                                // On Android only the default SMS app can write SMS. Restore
                                // therefore starts directly only when this app already holds that
                                // role; otherwise the previous default is saved under
                                // old_default_sms_package and a dialog with
                                // ActionDispatcher(fragment, 25) asks for the change.
                                if (old_default_sms_package.equals(fragment.getActivity().getPackageName())) {
                                    fragment.startProcess();
                                } else {
                                    PrefsEditorUtils.get(fragment.getActivity()).putString("old_default_sms_package", old_default_sms_package);
                                    AppUtils2.showDialogWithListener(fragment.getActivity(), "", fragment.getString(BackupStringIds.change_default_sms_app), new ActionDispatcher(fragment, 25));
                                }
                            } catch (Exception unused) {
                            }
                        } else {
                            fragment.startProcess();
                        }
                    }
                } else {
                    AppUtils2.showInstallAntispamDialog(fragment.getActivity());
                }
                break;
            case 3:
                AppUtils2.openAntispamApp(fragment.getActivity());
                break;
            case 4:
                fragment.closePanel();
                break;
            default:
                AppUtils2.openAntispamApp(fragment.getActivity());
                break;
        }
    }

    /**
     * Maps any i outside 1..5 to 0, the backup action, and ignores i2. For example, i = 7 gives
     * actionId 0, and i = 5 reaches the default branch.
     */
    public BackupClickListener(BackupFragment fragment, int i, int i2) {
        this(fragment, i >= 1 && i <= 5 ? i : 0);
    }
}
