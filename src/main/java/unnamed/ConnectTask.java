package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import androidx.media.MediaBrowserServiceCompat;

import java.util.HashMap;

/**
 * Answers a media browser client's connect request on the service's handler thread: the service's
 * onGetRoot decides; a root accepts the client (it is recorded by its binder and told the root id,
 * the session token and the root extras), none refuses it.
 */
public class ConnectTask implements Runnable {
    /** Package names of the connected clients, by the binder of their callback messenger. */
    public static final HashMap connections = new HashMap();

    public final ActionDispatcher dispatcher;
    public final MessengerWrapper reply;
    public final String packageName;
    public final int pid;
    public final int uid;
    public final Bundle rootHints;

    public ConnectTask(ActionDispatcher dispatcher, MessengerWrapper reply, String packageName, int pid, int uid, Bundle rootHints) {
        this.dispatcher = dispatcher;
        this.reply = reply;
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
        this.rootHints = rootHints;
    }

    /** Sends one message of the media browser protocol (version 2) to the client. */
    public static void send(MessengerWrapper reply, int what, Bundle data) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 2;
        message.setData(data);
        try {
            reply.messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) dispatcher.target;
        IBinder binder = reply.getBinder();
        connections.remove(binder);
        MediaBrowserServiceCompat.BrowserRoot root = service.onGetRoot(packageName, uid, rootHints);
        if (root == null) {
            send(reply, 2, null);
            return;
        }
        connections.put(binder, packageName);
        Bundle data = new Bundle();
        data.putString("data_media_item_id", root.getRootId());
        if (service.getSessionToken() != null) {
            data.putParcelable("data_media_session_token", service.getSessionToken());
        }
        data.putBundle("data_root_hints", root.getExtras());
        send(reply, 1, data);
    }
}
