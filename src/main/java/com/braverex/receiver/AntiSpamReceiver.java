/*
 * Takes anti-spam change broadcasts and hands the intent's action, its extras and the
 * "type_change" integer to a ReceiverActionTask, which runs on the application object's shared
 * executor. Broadcasts without extras or without an action are dropped.
 */
package com.braverex.receiver;

import android.app.backup.BackupManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braverex.core.BkavApplication;

import unnamed.AppPreferences;
import unnamed.FilterSettings;
import unnamed.ReceiverActionTask;

/**
 * Receiver thực hiện việc check thay đổi trong Antispam
 */
public class AntiSpamReceiver extends BroadcastReceiver {
    public static String pendingAction;
    public static String pendingSender;
    /**
     * Assigned on every broadcast before the task is queued, because the receiver instance itself
     * is passed to that task.
     */
    public AppPreferences prefs;
    public FilterSettings antiSpamManager;
    public BackupManager backupManager;
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        prefs = AppPreferences.getInstance(context);
        antiSpamManager = FilterSettings.getInstance(context);
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String action = intent.getAction();
                // getInt yields 0 when the extra is absent, so a missing key reaches the task as
                // type 0.
                final int type = bundle.getInt("type_change");
                if (action != null) {
                    ((BkavApplication) context.getApplicationContext()).executor.execute(new ReceiverActionTask(this, action, context, bundle, type));
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
