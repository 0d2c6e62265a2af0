package unnamed;

import android.os.IBinder;
import android.support.v4.os.ResultReceiver;

import java.util.ArrayList;

/**
 * Kind 2 drops a client's subscription to a media id (the second argument is the subscription's
 * token); kind 3 answers a request for one media item, whose second argument is the receiver. The
 * item would come from the service itself, which this handler cannot ask, so the receiver gets
 * the error result.
 */
public final class BinderTask implements Runnable {
    public final ActionDispatcher dispatcher;
    public final MessengerWrapper reply;
    public final String mediaId;
    public final Object argument;
    public final int kind;

    public BinderTask(ActionDispatcher dispatcher, MessengerWrapper reply, String mediaId, Object argument, int kind) {
        this.dispatcher = dispatcher;
        this.reply = reply;
        this.mediaId = mediaId;
        this.argument = argument;
        this.kind = kind;
    }

    public BinderTask(ActionDispatcher dispatcher, MessengerWrapper reply, String mediaId, IBinder token, int kind) {
        this(dispatcher, reply, mediaId, (Object) token, kind);
    }

    public BinderTask(ActionDispatcher dispatcher, MessengerWrapper reply, String mediaId, ResultReceiver receiver, int kind) {
        this(dispatcher, reply, mediaId, (Object) receiver, kind);
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ArrayList ids = (ArrayList) SubscribeTask.subscriptions.get(reply.getBinder());
            if (ids != null) {
                ids.remove(mediaId);
            }
            return;
        }
        ((ResultReceiver) argument).send(-1, null);
    }
}
