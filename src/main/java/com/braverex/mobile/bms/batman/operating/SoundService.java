package com.braverex.mobile.bms.batman.operating;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

/**
 * Alarm of the scream command: plays the alarm sound in a loop at full alarm volume and shows the
 * stop screen until the owner stops it (StopScreamActivity stops this service).
 */
public class SoundService extends Service {
    private static final Logger LOGGER = LoggerFactory.getLogger("SoundService");

    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                audio.setStreamVolume(AudioManager.STREAM_ALARM,
                        audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
            }
            try {
                player = new MediaPlayer();
                player.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM).build());
                player.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.coihu));
                player.setLooping(true);
                player.prepare();
                player.start();
            } catch (Exception e) {
                LOGGER.warn("Cannot play the alarm", e);
            }
            Intent stop = new Intent(this, StopScreamActivity.class);
            stop.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(stop);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
