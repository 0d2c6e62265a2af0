package unnamed;

import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;

import java.util.TimerTask;

/**
 * Ticks once a second while a voice note records: counts the second and has the screen's handler
 * show the new duration.
 */
public final class ActivityPollTask extends TimerTask {
    public final BkavPrivateNoteVoiceImportActivity activity;

    public ActivityPollTask(BkavPrivateNoteVoiceImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.durationSeconds++;
        activity.recordTask.sendEmptyMessage(0);
    }
}
