package unnamed;

import android.content.Intent;

/**
 * Receives the replies of instance-id requests (MultiActionReceiver type 9).
 */
public interface InstanceIdRpcHandler {
    void handleMessage(Intent reply);
}
