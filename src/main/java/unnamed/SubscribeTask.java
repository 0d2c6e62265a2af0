package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subscribes a connected media browser client to the children of a media id. The children are
 * loaded by the service itself; this handler has no list to give, so the client is answered with
 * an empty load, which it reports as an error for that id.
 */
public final class SubscribeTask implements Runnable {
    /** Media ids each client subscribed to, by the binder of its callback messenger. */
    public static final HashMap subscriptions = new HashMap();

    public final ActionDispatcher dispatcher;
    public final MessengerWrapper reply;
    public final String mediaId;
    public final IBinder token;
    public final Bundle options;
    public final int kind;

    public SubscribeTask(ActionDispatcher dispatcher, MessengerWrapper reply, String mediaId, IBinder token, Bundle options, int kind) {
        this.dispatcher = dispatcher;
        this.reply = reply;
        this.mediaId = mediaId;
        this.token = token;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final void run() {
        IBinder binder = reply.getBinder();
        // Only connected clients may subscribe.
        if (!ConnectTask.connections.containsKey(binder)) {
            return;
        }
        ArrayList ids = (ArrayList) subscriptions.get(binder);
        if (ids == null) {
            ids = new ArrayList();
            subscriptions.put(binder, ids);
        }
        if (!ids.contains(mediaId)) {
            ids.add(mediaId);
        }
        Bundle data = new Bundle();
        data.putString("data_media_item_id", mediaId);
        data.putBundle("data_options", options);
        ConnectTask.send(reply, 3, data);
    }
}
