package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Both callbacks ignore their arguments and push the tracker's freshly read state, so they report
 * the same way.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectivityReceiverHelper connectivityTracker;

    public NetworkChangeCallback(ConnectivityReceiverHelper tracker) {
        super();
        connectivityTracker = tracker;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        WorkLogger l = WorkLogger.getInstance();
        int i = ConnectivityReceiverHelper.DEFAULT_ID;
        String.format("Network capabilities changed: %s", new Object[]{networkCapabilities});
        l.logDebug();
        // State comes from the tracker, not from networkCapabilities.
        connectivityTracker.notifyState(connectivityTracker.getState());
    }

    @Override
    public final void onLost(Network network) {
        WorkLogger l = WorkLogger.getInstance();
        int i = ConnectivityReceiverHelper.DEFAULT_ID;
        l.logDebug();
        connectivityTracker.notifyState(connectivityTracker.getState());
    }
}
