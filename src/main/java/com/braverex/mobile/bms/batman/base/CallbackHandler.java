/*
 * Runs onSetupCallback on the callback thread for each queued intent; a false return means no
 * callback was set up, so it signals the finisher with true at once.
 */
package com.braverex.mobile.bms.batman.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CallbackHandler extends Handler
{
    public final BackgroundService service;

    public final CallbackNotifier finisher = new CallbackNotifier(this);

    public CallbackHandler(BackgroundService service, Looper looper)
    {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(!service.onSetupCallback((Intent) message.obj, finisher))
        {
            finisher.onInvoked(true);
        }        
    }
}
