package unnamed;

import android.os.Bundle;

/**
 * Records a media browser client that registers its callbacks without asking for a root.
 */
public final class RegisterCallbacksTask extends ConnectTask {
    public RegisterCallbacksTask(ActionDispatcher dispatcher, MessengerWrapper reply, String packageName, int pid, int uid, Bundle rootHints) {
        super(dispatcher, reply, packageName, pid, uid, rootHints);
    }

    @Override
    public final void run() {
        connections.put(reply.getBinder(), packageName);
    }
}
