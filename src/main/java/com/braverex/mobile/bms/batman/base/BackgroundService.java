/*
 * Runs each start request on three HandlerThreads (a coordinator, a worker and a callback thread),
 * whose loopers and handlers onCreate builds. onStartCommand queues the intent, start id and flags
 * to the coordinator. The coordinator copies them to the worker's handler, clears workDone and
 * waits on the coordinator lock until workDone is true, so only one request is in progress at a
 * time. It then calls onRelease and stopSelf with that start id. The static getters give the
 * handler classes the service's private locks and handlers.
 */
package com.braverex.mobile.bms.batman.base;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import unnamed.WorkHandler;

public abstract class BackgroundService extends Service
{
    private volatile Looper coordinatorLooper;
    private volatile Looper workLooper;
    private volatile Looper callbackLooper;
    private volatile CoordinatorHandler coordinatorHandler;
    protected String name;
    private volatile WorkHandler workHandler;
    private volatile CallbackHandler callbackHandler;
    protected int startId;
    /**
     * Every onStartCommand returns this value; the default START_NOT_STICKY means the system does
     * not recreate the service after killing it.
     */
    protected int startedState = Service.START_NOT_STICKY;
    private final Object coordinatorLock = new Object();
    /**
     * Set by the worker, under the coordinator lock, once it is done with the current request;
     * cleared by the coordinator before it passes on the next one.
     */
    public boolean workDone;
    /**
     * CallbackNotifier notifies this lock when a callback finishes or when none was set up.
     */
    private final Object workerLock = new Object();

    public interface CallbackFinisher
    {
        void onInvoked(boolean value);
    }

    public BackgroundService(String name)
    {
        this.name = name;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // getLooper blocks until the started thread's Looper exists, so each handler is built only
        // on a ready looper.
        HandlerThread coordinatorThread = new HandlerThread("CoordinatorThread[" + name + "]");
        coordinatorThread.start();
        coordinatorLooper = coordinatorThread.getLooper();
        coordinatorHandler = new CoordinatorHandler(this, coordinatorLooper);

        HandlerThread workThread = new HandlerThread("WorkerThread[" + name + "]");
        workThread.start();
        workLooper = workThread.getLooper();
        workHandler = new WorkHandler(this, workLooper);

        HandlerThread callbackThread = new HandlerThread("CallbackThread[" + name + "]");
        callbackThread.start();
        callbackLooper = callbackThread.getLooper();
        callbackHandler = new CallbackHandler(this, callbackLooper);
    }

    @Override
    public void onDestroy()
    {
        coordinatorLooper.quit();
        workLooper.quit();
        callbackLooper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {

        // what and arg1 both carry startId; the coordinator copies all four fields to the worker
        // message and passes arg1 to stopSelf.
        Message message = coordinatorHandler.obtainMessage();
        message.what = startId;
        message.arg1 = startId;
        message.arg2 = flags;
        message.obj = intent;
        coordinatorHandler.sendMessage(message);

        return startedState;
    }

    public static WorkHandler getWorkHandler(BackgroundService service)
    {
        return service.workHandler;
    }

    public static Object getCoordinatorLock(BackgroundService service)
    {
        return service.coordinatorLock;
    }

    public static CallbackHandler getCallbackHandler(BackgroundService service)
    {
        return service.callbackHandler;
    }

    public static Object getWorkerLock(BackgroundService service)
    {
        return service.workerLock;
    }

    public abstract void onHandleIntent(Intent intent);

    public abstract boolean onSetupCallback(Intent intent, CallbackFinisher callbackFinisher);

    public abstract void onRelease(Intent intent);

    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }
}
