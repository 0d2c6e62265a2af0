/*
 * Runs a backup or restore of SMS, call log, contacts and notes on a worker thread while a
 * non-cancelable progress dialog is shown, then reports the outcome in a message dialog. mode 0
 * backs up and mode 1 restores. The constructor builds the dialog, onPreExecute shows it,
 * doInBackground calls runBackupOrRestore, and onPostExecute passes its Integer result to
 * showResult, which dismisses the dialog and picks the message text. The count fields are written
 * on the worker thread and read afterwards by showResult to build the summary.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class BackupRestoreTask extends AsyncTask {
    public final Activity activity;
    public final boolean backupCalls;
    public final boolean backupContacts;
    public final boolean backupNotes;
    public final boolean backupSms;
    /**
     * Holds a WeakReference to the activity in mode 1 and the PreferenceStore instance in other
     * modes, which is why it is typed Object.
     */
    public final Object activityRef;
    public final Dialog progressDialog;
    /**
     * Per-category counts filled in by runBackupOrRestore; categories not selected stay 0. In
     * backup mode messageCount receives the call count and callCount the contact count, while
     * restore mode puts the contact count in messageCount.
     */
    public int smsCount = 0;
    public int messageCount = 0;
    public int callCount = 0;
    public int noteCount = 0;
    public final int mode;

    public BackupRestoreTask(Activity activity, boolean backupSms, boolean backupCalls, boolean backupContacts, boolean backupNotes, int mode) {
        super();
        this.mode = mode;
        smsCount = 0;
        messageCount = 0;
        callCount = 0;
        noteCount = 0;
        // mode 1 titles the dialog as restoring; any other mode titles it as backing up. Both
        // branches inflate the same progress layout, append a trailing space to the title and make
        // the dialog non-cancelable, so the back key cannot close it before showResult dismisses
        // it.
        if (mode == 1) {
            activityRef = new WeakReference<>(activity);
            this.activity = (Activity) ((WeakReference<Activity>) this.activityRef).get();
            this.backupSms = backupSms;
            this.backupCalls = backupCalls;
            this.backupContacts = backupContacts;
            this.backupNotes = backupNotes;
            final View inflate = View.inflate(activity, LayoutIds.dialog_progressbar, null);
            final TextView textView = (TextView) inflate.findViewById(ViewIds4.tvTitle);
            this.progressDialog = new Dialog(activity);
            final StringBuilder sb = new StringBuilder();
            sb.append(activity.getString(LockStringIds.backup_restoring));
            sb.append(" ");
            textView.setText(sb.toString());
            this.progressDialog.getWindow().getDecorView().setBackgroundResource(17170445);
            this.progressDialog.setContentView(inflate);
            this.progressDialog.setCancelable(false);
        }
        else {
            this.activity = activity;
            this.activityRef = PreferenceStore.getInstance(activity);
            this.backupSms = backupSms;
            this.backupCalls = backupCalls;
            this.backupContacts = backupContacts;
            this.backupNotes = backupNotes;
            final View inflate2 = View.inflate(activity, LayoutIds.dialog_progressbar, null);
            final TextView textView2 = (TextView) inflate2.findViewById(ViewIds4.tvTitle);
            this.progressDialog = new Dialog(activity);
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(activity.getString(LockStringIds.backup_backing));
            sb2.append(" ");
            textView2.setText(sb2.toString());
            this.progressDialog.getWindow().getDecorView().setBackgroundResource(17170445);
            this.progressDialog.setContentView(inflate2);
            this.progressDialog.setCancelable(false);
        }
    }

    /**
     * Does the work for both directions and returns the code that showResult reads: 1 for success,
     * 2 when a backup finds nothing to save, -1 for a failed restore and null for a failed backup.
     */
    public final Integer runBackupOrRestore() {
        final int mode = this.mode;
        final boolean backupNotes = this.backupNotes;
        final boolean backupContacts = this.backupContacts;
        final boolean backupCalls = this.backupCalls;
        final boolean backupSms = this.backupSms;
        final Activity activity = this.activity;
        Integer value = 1;
        switch (mode) {
            // Any mode other than 0 restores. Each selected category is fetched into a temporary
            // database under rootDir plus backup/server, read through a cursor on its table,
            // imported by that category's helper, and then the temporary file is deleted. A single
            // try covers all four categories, so the first exception returns -1, skips the
            // categories after it and skips the delete call for the one that failed.
            default: {
                try {
                    if (backupSms) {
                        BackupHelper.runInBackgroundAndWait(activity, "tmpSMS.db", "SMS");
                        final String rootDir = BackupHelper.rootDir;
                        final Cursor cursor = new CursorQuery(1, activity, rootDir + "backup/server/tmpSMS.db", "sms").query();
                        DatabaseHelper.getInstance(activity);
                        this.smsCount = DatabaseHelper.restoreMessages(activity, cursor);
                        BackupHelper.deleteFile(rootDir + "backup/server/tmpSMS.db");
                    }
                    if (backupCalls) {
                        BackupHelper.runInBackgroundAndWait(activity, "tmpCall.db", "CLG");
                        final String rootDir = BackupHelper.rootDir;
                        final Cursor cursor = new CursorQuery(1, activity, rootDir + "backup/server/tmpCall.db", "calllog").query();
                        CallLogHelper.getInstance(activity);
                        this.callCount = CallLogHelper.importCursor(cursor);
                        BackupHelper.deleteFile(rootDir + "backup/server/tmpCall.db");
                    }
                    if (backupContacts) {
                        BackupHelper.runInBackgroundAndWait(activity, "tmpCon.db", "CTS");
                        final String rootDir = BackupHelper.rootDir;
                        final Cursor cursor = new CursorQuery(1, activity, rootDir + "backup/server/tmpCon.db", "contact").query();
                        ContactLookup.getInstance(activity);
                        this.messageCount = ContactLookup.restoreContacts(cursor);
                        BackupHelper.deleteFile(rootDir + "backup/server/tmpCon.db");
                    }
                    if (backupNotes) {
                        BackupHelper.runInBackgroundAndWait(activity, "tmpNote.db", "NOE");
                        final String rootDir = BackupHelper.rootDir;
                        final Cursor cursor = new CursorQuery(1, activity, rootDir + "backup/server/tmpNote.db", "note").query();
                        NoteDao.getInstance(activity);
                        // The note count goes into noteCount, so it is kept apart from the
                        // contact count held in messageCount.
                        this.noteCount = NoteDao.restore(cursor);
                        BackupHelper.deleteFile(rootDir + "backup/server/tmpNote.db");
                    }
                }
                catch (Exception ex5) {
                    value = -1;
                }
                break;
            }
            // Each category is counted inside its own try, so a failing category leaves its count
            // at 0 and the remaining categories are still counted.
            case 0: {
                try {
                    if (backupSms) {
                        DatabaseHelper.getInstance(activity);
                        this.smsCount = DatabaseHelper.count();
                    }
                }
                catch (Exception ex) {}
                try {
                    if (backupCalls) {
                        CallLogHelper.getInstance(activity);
                        this.messageCount = CallLogHelper.count();
                    }
                }
                catch (Exception ex2) {}
                try {
                    if (backupContacts) {
                        ContactLookup.getInstance(activity);
                        this.callCount = ContactLookup.count();
                    }
                }
                catch (Exception ex3) {}
                try {
                    if (backupNotes) {
                        NoteDao.getInstance(activity);
                        NoteDao.open();
                        // The note count comes from a raw count(*) on the note table; an error in
                        // that query leaves the count at 0 instead of aborting the backup.
                        int count = 0;
                        try {
                            final Cursor cursor = NoteDao.database.rawQuery("select count(*) from note", null);
                            cursor.moveToFirst();
                            count = cursor.getInt(0);
                        }
                        catch (Exception ex) {}
                        this.noteCount = count;
                    }
                }
                catch (Exception ex4) {}
                // Example: smsCount 12 with the other three at 0 still goes on to
                // createBackupFile; only when all four counts are 0 does the method return 2
                // without creating a file.
                if (this.messageCount == 0 && this.callCount == 0 && this.smsCount == 0 && this.noteCount == 0) {
                    value = 2;
                }
                else {
                    try {
                        // A null return or an exception from createBackupFile turns the result
                        // into null, which showResult reports as a backup failure; otherwise value
                        // stays 1.
                        if (BackupHelper.createBackupFile(this.activity, false, this.backupSms, this.backupCalls, this.backupContacts, this.backupNotes) == null) {
                            value = null;
                        }
                    }
                    catch (Exception ex7) {
                        value = null;
                    }
                }
                break;
            }
        }
        return value;
    }

    /**
     * Called from onPostExecute, so it runs on the main thread after runBackupOrRestore has filled
     * in the counts.
     */
    public final void showResult(final Integer result) {
        final Dialog progressDialog = this.progressDialog;
        final Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The progress dialog is dismissed in every case, but the message dialog is only
                // shown while the activity exists and is not finishing.
                if (activity != null && !activity.isFinishing()) {
                    String message;
                    if (result != null) {
                        final int intValue = result;
                        if (intValue == 1) {
                            // Result 1 builds the summary from callCount and noteCount, result 2
                            // uses the no-data text, and any other non-null code produces an empty
                            // message.
                            message = BackupHelper.buildBackupSummary(activity, activity.getString(LockStringIds.backup_success), this.callCount, this.noteCount);
                        }
                        else if (intValue == 2) {
                            message = activity.getString(LockStringIds.backup_no_data);
                        }
                        else {
                            message = "";
                        }
                    }
                    else {
                        message = activity.getString(LockStringIds.backup_falure);
                    }
                    AppUtils2.showCustomDialog(activity, message);
                }
                super.onPostExecute(result);
                return;
            }
            default: {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                final String string = activity.getString(LockStringIds.backup_restore_falure);
                String buildBackupSummary;
                // Example: a restore that threw during the SMS import returns -1 and shows the
                // failure text; a result of 1 shows the summary built from messageCount and
                // noteCount.
                if (result != null && result != -1) {
                    // Any non-null result other than -1 from a failed restore counts as success
                    // here.
                    buildBackupSummary = BackupHelper.buildBackupSummary(activity, activity.getString(LockStringIds.backup_restore_success), this.messageCount, this.noteCount);
                }
                else {
                    buildBackupSummary = string;
                }
                AppUtils2.showCustomDialog(activity, buildBackupSummary);
                super.onPostExecute(result);
                return;
            }
        }
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        switch (this.mode) {
            default: {}
            case 0:
            case 1: {
                return this.runBackupOrRestore();
            }
        }
    }

    @Override
    public final void onPostExecute(final Object o) {
        switch (this.mode) {
            default: {}
            case 0:
            case 1: {
                this.showResult((Integer) o);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        final Dialog progressDialog = this.progressDialog;
        final Activity activity = this.activity;
        if (activity != null && !activity.isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        super.onPreExecute();
    }
}
