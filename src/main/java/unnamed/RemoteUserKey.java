/*
 * Wraps a media session RemoteUserInfo so it can serve as a map or set key, taking both equality
 * and hash code from the wrapped info, and can be built from package, pid and uid or from an
 * existing info.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.Objects;

public final class RemoteUserKey implements UserKeyContract {

    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserKey(String packageName, int pid, int uid) {
        ApiCompat.warmUpPool();
        this.userInfo = ApiCompat.newRemoteUserInfo(packageName, pid, uid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserKey)) {
            return false;
        }
        RemoteUserKey key = (RemoteUserKey) obj;
        return userInfo.equals(key.userInfo);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(userInfo);
    }

    public RemoteUserKey(MediaSessionManager.RemoteUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
