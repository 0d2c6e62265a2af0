/*
 * When the SoundPool finishes loading, plays the owning NotifySoundService's sound at the current
 * volume fraction of stream 3, waits half a second and stops that service. The owner's target must
 * be a NotifySoundService, or the casts throw ClassCastException.
 */
package unnamed;

import android.media.AudioManager;
import android.media.SoundPool;

import com.braverex.antivirus.NotifySoundService;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final TaskThread owner;

    public SoundLoadListener(TaskThread taskThread) {
        this.owner = taskThread;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        AudioManager audioManager = (AudioManager) ((NotifySoundService) this.owner.target).getSystemService("audio");
        // Volume is a fraction from 0 to 1: level 7 of 15 plays at about 0.47 on both channels.
        float streamVolume = ((float) audioManager.getStreamVolume(3)) / ((float) audioManager.getStreamMaxVolume(3));
        try {
            // Priority is 1 and loop is 0, so the sound plays once, at the normal rate of 1.0.
            soundPool.play(((NotifySoundService) this.owner.target).soundId, streamVolume, streamVolume, 1, 0, 1.0f);
            // The sleep blocks the callback thread for 500 ms before the service is stopped. An
            // exception here skips stopSelf and is only printed.
            Thread.sleep(500);
            ((NotifySoundService) this.owner.target).stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
