package unnamed;

/**
 * Forgets a media browser client: kind 0 when it disconnects, kind 1 when it unregisters its
 * callbacks.
 */
public final class CallbacksTask implements Runnable {
    public final ActionDispatcher dispatcher;
    public final MessengerWrapper reply;
    public final int kind;

    public CallbacksTask(ActionDispatcher dispatcher, MessengerWrapper reply, int kind) {
        this.dispatcher = dispatcher;
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ConnectTask.connections.remove(reply.getBinder());
        SubscribeTask.subscriptions.remove(reply.getBinder());
    }
}
