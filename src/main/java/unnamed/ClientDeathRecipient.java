/*
 * Holds a media browser client's package name, root hints and a map of callbacks, and when that
 * client's binder dies it posts a task built from this recipient to the service's handler, so the
 * follow-up runs on the handler's thread rather than the binder thread.
 */
package unnamed;

import android.os.Build;
import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

import java.util.HashMap;

public final class ClientDeathRecipient implements IBinder.DeathRecipient {

    public final HashMap callbacksMap;
    public final String packageName;
    public final RootHints rootHints;
    public final MediaBrowserServiceCompat service;

    public ClientDeathRecipient(MediaBrowserServiceCompat service, String packageName, int pid, int uid, RootHints rootHints) {
        this.service = service;
        this.callbacksMap = new HashMap<>();
        this.packageName = packageName;
        // On API 28 and later a remote user info is created from the package, pid and uid; below
        // that level pid and uid go unused.
        if (Build.VERSION.SDK_INT >= 28) {
            ApiCompat.warmUpPool();
            ApiCompat.newRemoteUserInfo(packageName, pid, uid);
        }
        this.rootHints = rootHints;
    }

    @Override
    public final void binderDied() {
        service.mHandler.post(new BackgroundScanRunnable(this, 9));
    }
}
