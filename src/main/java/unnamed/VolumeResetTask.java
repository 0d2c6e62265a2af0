/*
 * TimerTask that sets stream 3 (AudioManager.STREAM_MUSIC) to index 100 with flags 0, so no volume
 * UI is shown.
 */
package unnamed;

import android.media.AudioManager;

import java.util.TimerTask;

public final class VolumeResetTask extends TimerTask {
    public final AudioManager audioManager;
    public VolumeResetTask(final AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        this.audioManager.setStreamVolume(3, 100, 0);
    }
}
