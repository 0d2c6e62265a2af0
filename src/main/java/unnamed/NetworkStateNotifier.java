package unnamed;

import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Tells the app's own receivers that the device went on or off line: the app-wide instance holds
 * the connectivity service and the network callback it registered.
 */
public final class NetworkStateNotifier {
    public static final String ACTION_CONNECTIVITY_CHANGE = "com.braverex.bms.action.CONNECTIVITY_CHANGE";
    public static NetworkStateNotifier instance;

    public final int flags;
    public Object connectivityManager;
    public Object networkCallback;

    public NetworkStateNotifier(int flags) {
        this.flags = flags;
    }

    /** The broadcast that says whether the device is connected, for the app's own receiver. */
    public static Intent buildStateIntent(boolean connected) {
        Intent intent = new Intent(ACTION_CONNECTIVITY_CHANGE);
        intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected);
        intent.putExtra("connected", connected);
        return intent;
    }

    public static Intent createConnectivityIntent(boolean connected) {
        return buildStateIntent(connected);
    }
}
