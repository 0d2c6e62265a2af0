package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Tracks whether the device is on line, for the work constraints: the state is read from the
 * connectivity service, and each change is kept and handed to the listeners.
 */
public final class ConnectivityReceiverHelper {
    /** The id the logs of this tracker use. */
    public static final int DEFAULT_ID = 0;

    public final Context appContext;
    public final DocumentNode taskExecutor;
    public final ConnectivityManager connectivityManager;
    public final ArrayList<ConstraintListener> listeners = new ArrayList<>();
    public Object currentState;

    /** Told the tracker's new state. */
    public interface ConstraintListener {
        void onConstraintChanged(Object state);
    }

    public ConnectivityReceiverHelper(Context context, DocumentNode taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The current state: whether the device is connected. */
    public Object getState() {
        return isConnected();
    }

    /** Keeps the new state and tells the listeners when it changed. */
    public synchronized void notifyState(Object state) {
        if (currentState != null && currentState.equals(state)) {
            return;
        }
        currentState = state;
        for (ConstraintListener listener : new ArrayList<>(listeners)) {
            listener.onConstraintChanged(state);
        }
    }

    public void notifyConnectivity(boolean connected) {
        notifyState(connected);
    }
}
