package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.braverex.safebox.backup.BackupPrivateActivity;
import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;
import com.braverex.safebox.video.VideoPrivateActivity;

/**
 * Main-thread handler through which background work tells a safe box screen that its data changed;
 * kind selects the screen, whose list is then redrawn from its adapter. The backup fragment's
 * handler (kind 0) gets the result code of a server download in the "message_code" extra and
 * starts the restore once the files are in; the server backup's (kind 3) shows how it went; the
 * voice note screen's (kind 8) shows the recorded time.
 */
public final class ContactCallback extends Handler {
    public final Object host;
    public final int kind;
    /** The last result code the backup fragment was sent. */
    public int lastCode;

    public ContactCallback(BackupFragment fragment) {
        this(fragment, 0);
    }

    public ContactCallback(Object host, int kind) {
        super(Looper.getMainLooper());
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.kind) {
            case 0: {
                // BackgroundTask4 sends 2 as the download from the server begins, then 1 once the
                // backup files are in BACKUP/SERVER/, or -1.
                this.lastCode = message.getData().getInt("message_code");
                BackupFragment fragment = (BackupFragment) this.host;
                if (this.lastCode == 1) {
                    // Restored from the downloaded files as a card backup is (BackupFragment.startProcess).
                    BackupFiles.restoreInProgress = true;
                    new Thread(SmsCallRestoreTask.create(fragment.getActivity(), fragment.getBackupFlags(),
                            new RestoreProgressHandler(fragment.getActivity(), fragment.restoreProgressBar, fragment.currentTypeFileRestore,
                                    fragment.numberRestore, fragment.restoreNotifyLayout, fragment.restoreProcessButton), 2, true)).start();
                } else if (this.lastCode == -1) {
                    fragment.restoreProcessButton.setEnabled(true);
                    AppUtils2.showToast(Toast.LENGTH_SHORT, fragment.getActivity(), fragment.getString(BackupResourceIds.non_file_to_restore));
                }
                return;
            }
            case 3: {
                // PostTask 13 sends 1 in what once the upload went through, with the counts backed up.
                BackupPrivateActivity activity = (BackupPrivateActivity) this.host;
                if (!activity.isFinishing()) {
                    AppUtils2.showCustomDialog(activity, message.what == 1
                            ? BackupHelper.buildBackupSummary(activity, activity.getString(LockStringIds.backup_success),
                                    message.getData().getInt("count_contact"), message.getData().getInt("count_note"))
                            : activity.getString(LockStringIds.backup_falure));
                }
                return;
            }
            case 4:
                ((CallLogPrivateActivity) this.host).callLogAdapter.notifyDataSetChanged();
                return;
            case 5:
                ((CallLogPrivateDetailActivity) this.host).callLogAdapter.notifyDataSetChanged();
                return;
            case 6:
                ((ContactPrivateActivity) this.host).adapter.notifyDataSetChanged();
                return;
            case 7:
                if (BkavMessageActivity.adapter != null) {
                    BkavMessageActivity.adapter.notifyDataSetChanged();
                }
                return;
            case 8: {
                // The voice note screen shows the recorded time as mm:ss.
                BkavPrivateNoteVoiceImportActivity activity = (BkavPrivateNoteVoiceImportActivity) this.host;
                int seconds = activity.durationSeconds;
                activity.timeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                return;
            }
            case 9: {
                ListView list = ((VideoPrivateActivity) this.host).listView;
                if (list.getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
                }
                return;
            }
            default:
                // The other screens redraw what they show.
                if (this.host instanceof Activity && !((Activity) this.host).isFinishing()) {
                    ((Activity) this.host).getWindow().getDecorView().invalidate();
                }
        }
    }
}
