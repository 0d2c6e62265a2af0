/*
 * Finisher that onSetupCallback receives; only a true result wakes a thread waiting on the
 * service's worker lock, and notify wakes at most one waiter.
 */
package com.braverex.mobile.bms.batman.base;

public final class CallbackNotifier implements BackgroundService.CallbackFinisher
{

    public final CallbackHandler handler;

    public CallbackNotifier(CallbackHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void onInvoked(boolean result)
    {
        if (result)
        {
            // Wake up the thread waiting on the worker lock
            synchronized (BackgroundService.getWorkerLock(handler.service))
            {
                BackgroundService.getWorkerLock(handler.service).notify();
            }
        }       
    }

}
