/*
 * Bound service that returns a BackupRestoreBinder only for bind intents with action
 * "bms.main.intent.action.bindBackupRestoreService"; any other action gets null, so that bind
 * yields no binder.
 */
package com.braverex.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BackupRestoreBinder;

public class BackupRestoreConfigRemoteService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        if ("bms.main.intent.action.bindBackupRestoreService".equals(intent.getAction())) {
            return new BackupRestoreBinder(this);
        }
        return null;
    }
}
