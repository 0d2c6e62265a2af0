/*
 * Plays a notification sound each time it is started and offers no binding. onStartCommand reads
 * the ringtone setting from the default shared preferences. If it is empty or the system
 * notification sound URI, the bundled raw sound is loaded into a MediaPlayer three seconds later
 * and given prepared and completion listeners. Otherwise the ringtone URI is read from
 * PreferenceStore under the same key and played through RingtoneManager.
 */
package com.braverex.safebox.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;

import unnamed.LockStringIds;
import unnamed.NotifyCompletionListener;
import unnamed.NotifyPreparedListener;
import unnamed.PreferenceStore;
import unnamed.RawResourceIds;

public class NotifySoundService extends Service {

    public MediaPlayer mediaPlayer;
    public String ringtoneKey;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        
        PreferenceStore.getInstance(this);
        // The key string is resolved once here and reused by onStartCommand for the
        // PreferenceStore lookup.
        ringtoneKey = getString(LockStringIds.KEY_RING_TONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Uri uri;
        try {
            AudioManager audioManager;
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            SharedPreferences prefs;
            prefs = PreferenceManager.getDefaultSharedPreferences(this);

            String setting;
            setting = prefs.getString(getString(LockStringIds.KEY_RING_TONE), "");
            // getString falls back to an empty string, so setting is not null when equals is
            // called.
            if (setting.equals("")
                    || setting.equals("content://settings/system/notification_sound")) {

                // The sound starts 3 seconds later, posted to the main thread rather than blocking
                // it for that time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mediaPlayer = MediaPlayer.create(getBaseContext(),
                                RawResourceIds.notify);

                        // MediaPlayer.create returns null when the player cannot be created, and
                        // listeners are attached only when it succeeds.
                        if (mediaPlayer != null) {

                            mediaPlayer.setOnPreparedListener(new NotifyPreparedListener());
                            mediaPlayer.setOnCompletionListener(new NotifyCompletionListener());
                        }
                    }
                }, 3000L);

            } else {

                // The URI comes from PreferenceStore, not from the SharedPreferences checked
                // above. If the key is absent there, the default summary string is what gets
                // parsed.
                uri = Uri.parse(PreferenceStore.getInstance(this).getString(ringtoneKey,
                        getString(LockStringIds.setting_summary_default)));
                RingtoneManager.getRingtone(this, uri).play();
            }


        } catch (Exception e) {
            // An exception in either branch is printed and dropped, so onStartCommand still
            // returns normally.
            e.printStackTrace();
        }

        // The restart mode is whatever the base Service default returns.
        return super.onStartCommand(intent, flags, startId);
    }
}
