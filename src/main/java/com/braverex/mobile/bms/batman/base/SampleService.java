package com.braverex.mobile.bms.batman.base;

import android.app.Service;

/**
 * Base of the anti-theft intent services: holds the service name, used to name its worker thread,
 * and whether an intent should be redelivered after the process is killed.
 */
public abstract class SampleService extends Service
{
    protected final String name;
    protected boolean redelivery;

    public SampleService(String name)
    {
        super();
        this.name = name;
    }

    /**
     * When enabled, onStartCommand asks the system to redeliver the last intent if the process dies
     * before it has been handled.
     */
    public void setIntentRedelivery(boolean enabled)
    {
        redelivery = enabled;
    }
}
