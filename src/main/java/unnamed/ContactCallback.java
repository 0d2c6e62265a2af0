package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;
import com.braverex.safebox.video.VideoPrivateActivity;

/**
 * Main-thread handler through which background work tells a safe box screen that its data changed;
 * kind selects the screen, whose list is then redrawn from its adapter. The backup fragment's
 * handler (kind 0) gets the result code of a restore in the "message_code" extra; the voice note
 * screen's (kind 8) shows the recorded time.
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
            case 0:
                this.lastCode = message.getData().getInt("message_code");
                return;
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
