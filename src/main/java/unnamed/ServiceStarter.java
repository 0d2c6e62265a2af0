/*
 * Starts the intent's service as a foreground service and returns the reported component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public abstract class ServiceStarter {
    public static ComponentName startServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
