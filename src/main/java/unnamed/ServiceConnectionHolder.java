/*
 * Binds to one service on behalf of a registry and passes the connection callbacks on to its
 * listeners. connect starts the bind and posts a timeout message on the registry's handler; the
 * connect and disconnect callbacks remove that message, store the binder and component, and notify
 * each listener while holding the registry lock. The state field tracks progress: 2 when idle,
 * after a failed bind or after a disconnect, 3 while binding, and 1 once connected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Iterator;

public final class ServiceConnectionHolder implements ServiceConnection {
    public final BindRequest bindRequest;
    public final ConnectionRegistry manager;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    /**
     * Listeners are iterated only while holding the registry lock.
     */
    public final HashSet listeners;
    public int state;

    public ServiceConnectionHolder(final ConnectionRegistry manager, final BindRequest bindRequest) {
        this.manager = manager;
        this.bindRequest = bindRequest;
        this.listeners = new HashSet();
        this.state = 2;
    }

    public final void connect() {
        this.state = 3;
        final ConnectionRegistry manager = this.manager;
        final ServiceBinder serviceBinder = manager.serviceBinder;
        final BindRequest bindRequest = this.bindRequest;
        final String action = bindRequest.action;
        final Intent intent;
        // A request with an action builds an implicit intent limited to the request's package.
        if (action != null) {
            intent = new Intent(action).setPackage(bindRequest.packageName);
        } else {
            // With no action, the intent names the request's component.
            intent = new Intent().setComponent(bindRequest.componentName);
        }
        serviceBinder.getClass();
        final Context context = manager.context;
        this.bound = serviceBinder.bindService(context, intent, this, bindRequest.bindFlags);
        // On a failed bind the state drops back to 2 and unbindService is still called, as Android
        // asks even after a false return; the IllegalArgumentException thrown when nothing is
        // registered is ignored.
        if (!this.bound) {
            this.state = 2;
            try {
                manager.serviceBinder.getClass();
                context.unbindService((ServiceConnection)this);
            }
            catch (IllegalArgumentException ex) {}
        }
        else {
            // Posts a timeout message for this request; removed once the service connects or disconnects.
            final Handler handler = manager.handler;
            // The message is keyed by what 1 and this request object, so removeMessages(1,
            // bindRequest) in the callbacks cancels only this request's timeout.
            handler.sendMessageDelayed(handler.obtainMessage(1, (Object)bindRequest), manager.timeoutMillis);
        }
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        synchronized (this.manager.lock) {
            final ConnectionRegistry manager = this.manager;
            // The timeout is cancelled before listeners run, so a slow listener cannot let it
            // fire.
            manager.handler.removeMessages(1, (Object)this.bindRequest);
            this.binder = binder;
            this.componentName = componentName;
            final Iterator<ServiceConnection> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onServiceConnected(componentName, binder);
            }
            // State becomes 1 only after every listener has been told, still inside the lock.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        synchronized (this.manager.lock) {
            final ConnectionRegistry manager = this.manager;
            manager.handler.removeMessages(1, (Object)this.bindRequest);
            // The binder is cleared, but the component name is kept so it still names the lost
            // service.
            this.binder = null;
            this.componentName = componentName;
            final Iterator<ServiceConnection> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
