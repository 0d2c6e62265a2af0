package unnamed;

import android.content.Intent;

/**
 * Told about each broadcast intent a service's receiver gets (MultiActionReceiver type 1).
 */
public interface ServiceCallback {
    void handleIntent(Intent intent);
}
