package unnamed;

import android.media.MediaPlayer;

/**
 * Frees the player of the safe-box notification sound when the sound has played.
 */
public final class NotifyCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
