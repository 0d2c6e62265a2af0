package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Broadcasts that stay inside the app (list refreshes, screen-on and network events, anti-theft
 * commands), on top of the app-wide LocalBroadcastManager.
 */
public final class LocalBroadcastHelper {
    public static LocalBroadcastHelper instance;
    public final LocalBroadcastManager manager;

    public LocalBroadcastHelper(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastHelper(context);
        }
        return instance;
    }

    public static LocalBroadcastHelper obtain(Context context) {
        return getInstance(context);
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /** Delivers the intent to the registered receivers later, on the main thread. */
    public final boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public final boolean send(Intent intent) {
        return sendBroadcast(intent);
    }
}
