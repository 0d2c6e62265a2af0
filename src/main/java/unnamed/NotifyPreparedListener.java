package unnamed;

import android.media.MediaPlayer;

/**
 * Starts the safe-box notification sound once the player is ready.
 */
public final class NotifyPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
