package com.braverex.core;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import unnamed.TaskRunnable3;

/**
 * The periodic network work as a queued job, used when the service cannot be started from the
 * background (see ConnectivityReceiver): asks the update server for a newer version.
 */
public class NetworkTimerJob extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        new TaskRunnable3(null, this, 15).run();
    }
}
