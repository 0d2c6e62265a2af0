package com.braverex.mobile.bms.batman.base;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import unnamed.ServiceHandler;

/**
 * Handles start requests in order on one extra looper thread created in onCreate.
 */
public abstract class SampleIntentService extends SampleService
{

    private volatile Looper serviceLooper;

    private volatile ServiceHandler serviceHandler;

    /**
     * Instantiates a {@link SampleService} which can be started with an {@link Intent}.
     * 
     * @param name name for the scheduler thread
     */
    public SampleIntentService(String name)
    {
        super(name);
        // With redelivery off, onStartCommand returns START_NOT_STICKY, so a killed process does
        // not get pending intents back.
        setIntentRedelivery(false);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // The thread name carries the service name so its thread can be told apart from those of
        // other services.
        HandlerThread thread = new HandlerThread("SampleIntentService[" + name + "]");
        thread.start();
        serviceLooper = thread.getLooper();
        serviceHandler = new ServiceHandler(this, serviceLooper);
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        // Only the start id and intent are queued; the flags from onStartCommand are not
        // forwarded.
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        serviceHandler.sendMessage(msg);
    }

    /**
     * This method invokes {@link #onStart(Intent, int)}.
     * 
     * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
     * @return START_REDELIVER_INTENT if redelivery is enabled, otherwise START_NOT_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        onStart(intent, startId);
        return redelivery ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        // Any messages still queued are dropped when the looper quits.
        serviceLooper.quit();
    }

    /**
     * Implements the background task.
     * 
     * @param intent intent with parameters of the task
     */
    public abstract void onHandleIntent(Intent intent);
}
