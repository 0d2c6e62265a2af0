package com.braverex.core;

import android.app.Service;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

import unnamed.AppPreferences;

/**
 * Runs the periodic network work when the network comes back after a long gap (see
 * ConnectivityReceiver) or after an upgrade: asks the update server for a newer version and tells
 * the backup service that the settings files may have changed. It stops itself when done.
 */
public class NetworkTimerProcessor extends Service {
    public AppPreferences preferences;
    public BackupManager backupManager;

    /** Starts the service; where a background start is refused, queues the job instead. */
    public static void start(Context context) {
        try {
            context.startService(new Intent(context, NetworkTimerProcessor.class));
        } catch (IllegalStateException e) {
            JobIntentService.enqueueWork(context, NetworkTimerJob.class, 2,
                    new Intent(context, NetworkTimerJob.class));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        preferences = AppPreferences.getInstance(getApplicationContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AutoProtect.checkNewVersion(getApplicationContext());
                    if (backupManager == null) {
                        backupManager = new BackupManager(getApplicationContext());
                    }
                    backupManager.dataChanged();
                } finally {
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }
}
