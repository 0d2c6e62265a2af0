package com.braverex.antivirus;

import android.app.Service;
import android.content.Intent;
import android.media.SoundPool;
import android.os.IBinder;

import unnamed.TaskThread;

/**
 * The beep of a scan that found a virus (ScanUtil.startNotifyService): TaskThread (mode 0) loads
 * res/raw/bkavbeep into soundPool, and once it is loaded SoundLoadListener plays soundId and
 * stops the service.
 */
public class NotifySoundService extends Service {
    public SoundPool soundPool;
    public int soundId;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        new TaskThread(this, getApplicationContext()).start();
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }
}
