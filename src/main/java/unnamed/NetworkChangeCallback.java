/*
 * Reacts to connectivity callbacks in one of two modes, fixed by the constructor used. Built with
 * a tracker, it re-reads the tracker's state and pushes it on capability changes and on loss, and
 * ignores onAvailable. Built with a context and notifier, it broadcasts on gain and on loss
 * whether the active network is connected or connecting, and ignores capability changes. Every
 * callback picks its mode by testing the tracker for null.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Set only by the tracker constructor, where the other two fields stay null; its being null or
     * not selects the mode.
     */
    public final ConnectivityReceiverHelper connectivityTracker;
    /** The app-wide role: the app's own receivers are told when the device goes on or off line. */
    public final Context context;
    public final NetworkStateNotifier notifier;

    public NetworkChangeCallback(ConnectivityReceiverHelper tracker) {
        super();
        connectivityTracker = tracker;
        context = null;
        notifier = null;
    }

    public NetworkChangeCallback(Context context, NetworkStateNotifier notifier) {
        super();
        connectivityTracker = null;
        this.context = context;
        this.notifier = notifier;
    }

    /** Broadcasts whether the device is now connected, read from the notifier's service. */
    public final void broadcastState() {
        // Casts the notifier's stored manager, so that field must hold a ConnectivityManager; no
        // active network counts as disconnected.
        NetworkInfo info = ((ConnectivityManager) notifier.connectivityManager).getActiveNetworkInfo();
        context.sendBroadcast(NetworkStateNotifier.buildStateIntent(info != null && info.isConnectedOrConnecting()));
    }

    @Override
    public final void onAvailable(Network network) {
        if (connectivityTracker == null) {
            broadcastState();
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        if (connectivityTracker == null) {
            return;
        }
        WorkLogger l = WorkLogger.getInstance();
        int i = ConnectivityReceiverHelper.DEFAULT_ID;
        String.format("Network capabilities changed: %s", new Object[]{networkCapabilities});
        l.logDebug();
        connectivityTracker.notifyState(connectivityTracker.getState());
    }

    @Override
    public final void onLost(Network network) {
        if (connectivityTracker == null) {
            broadcastState();
            return;
        }
        WorkLogger l = WorkLogger.getInstance();
        int i = ConnectivityReceiverHelper.DEFAULT_ID;
        l.logDebug();
        connectivityTracker.notifyState(connectivityTracker.getState());
    }
}
