package unnamed;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

/**
 * Answers a media browser client's search (kind 0) or custom action (kind 1). Both are answered by
 * the service itself; this handler cannot ask it, so the receiver gets the error result.
 */
public final class ResultReceiverTask implements Runnable {
    public final ActionDispatcher dispatcher;
    public final MessengerWrapper reply;
    public final String text;
    public final Bundle extras;
    public final ResultReceiver receiver;
    public final int kind;

    public ResultReceiverTask(ActionDispatcher dispatcher, MessengerWrapper reply, String text, Bundle extras, ResultReceiver receiver, int kind) {
        this.dispatcher = dispatcher;
        this.reply = reply;
        this.text = text;
        this.extras = extras;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only connected clients are answered.
        if (!ConnectTask.connections.containsKey(reply.getBinder())) {
            return;
        }
        receiver.send(-1, null);
    }
}
