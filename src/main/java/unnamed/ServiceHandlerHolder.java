package unnamed;

import android.os.Handler;

/**
 * Owner of the handler that network and airplane-mode changes are posted to (MultiActionReceiver
 * type 10): message 9 carries the active NetworkInfo, message 10 has arg1 1 when airplane mode
 * is on.
 */
public class ServiceHandlerHolder {
    public Handler handler;

    public ServiceHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
