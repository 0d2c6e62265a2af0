package unnamed;

import android.os.Bundle;

/**
 * Records a media browser client that registers its callbacks without asking for a root.
 */
public final class RegisterCallbacksTask implements Runnable {
    public final ActionDispatcher dispatcher;
    public final MessengerWrapper reply;
    public final String packageName;
    public final int pid;
    public final int uid;
    public final Bundle rootHints;

    public RegisterCallbacksTask(ActionDispatcher dispatcher, MessengerWrapper reply, String packageName, int pid, int uid, Bundle rootHints) {
        this.dispatcher = dispatcher;
        this.reply = reply;
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
        this.rootHints = rootHints;
    }

    @Override
    public final void run() {
        ConnectTask.connections.put(reply.getBinder(), packageName);
    }
}
