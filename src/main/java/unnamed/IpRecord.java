package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** One app (by uid) and a remote address it connected to. */
public final class IpRecord {
    public final Context context;
    public final int uid;
    /** The remote IPv4 address, in the byte order Formatter.formatIpAddress reads. */
    public int remoteIp;
    public int remotePort;

    public IpRecord(Context context, int uid) {
        this.context = context;
        this.uid = uid;
    }

    /** The first package that runs under the uid, or "" when none does. */
    public final String getPackageName() {
        PackageManager pm = this.context.getPackageManager();
        String[] packages = pm.getPackagesForUid(this.uid);
        return packages != null && packages.length > 0 ? packages[0] : "";
    }
}
