package com.braverex.mobile.bms.batman.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CoordinatorHandler extends Handler
{
    public final BackgroundService service;

    public CoordinatorHandler(BackgroundService service, Looper looper)
    {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // A fresh message is needed because the incoming one is recycled after handleMessage
        // returns.
        Message msg = BackgroundService.getWorkHandler(service).obtainMessage();
        msg.what = message.what;
        msg.arg1 = message.arg1;
        msg.arg2 = message.arg2;
        msg.obj = message.obj;
        service.workDone = false;
        BackgroundService.getWorkHandler(service).sendMessage(msg);

        // Keeps the most recent start id that has reached the coordinator, which can differ from
        // the one still being worked on.
        service.startId = message.arg1;
        // Block until the worker is done with this request, then release and stop
        try
        {
            synchronized (BackgroundService.getCoordinatorLock(service))
            {
                // This holds the coordinator thread until the worker sets workDone, so later
                // requests wait in its queue. After an interrupt, release and stop still run.
                while (!service.workDone)
                {
                    BackgroundService.getCoordinatorLock(service).wait();
                }
            }
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        service.onRelease((Intent) message.obj);
        // stopSelf with this id leaves the service running if a newer start id has arrived.
        service.stopSelf(message.arg1);
    }
}
