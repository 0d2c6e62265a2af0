/*
 * Creates one shared ServiceBinder on first use and offers static helpers that bind to a service
 * after checking the target package. bindService passes straight through to bindSafely. When the
 * intent names a component, bindSafely looks up that package's application info and refuses to
 * bind, returning false, if the package is in the stopped state. Otherwise it returns whatever
 * Context.bindService returns.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

public final class ServiceBinder {

    public static final Object lock = new Object();
    public static volatile ServiceBinder instance;

    public ServiceBinder() {
        List connections = Collections.EMPTY_LIST;
    }

    public static ServiceBinder getInstance() {
        // The volatile field lets the unlocked first read skip the lock once an instance exists,
        // and the second check under the lock keeps two racing threads from both creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        return instance;
    }

    public static boolean bindSafely(Context context, Intent service, ServiceConnection conn, int flags) {
        boolean bindingToGms = false;
        ComponentName compName = service.getComponent();
        // An intent with no explicit component, or a package that cannot be found, is bound
        // without the stopped check.
        if (compName != null) {
            String packageName = compName.getPackageName();
            bindingToGms = "com.google.android.gms".equals(packageName);
            try {
                ConfigCache pm = CacheProvider.getCache(context);
                ApplicationInfo applicationInfo = pm.context.getPackageManager().getApplicationInfo(packageName, 0);
                boolean val;
                // a stopped target package is not bound
                if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    val = true;
                } else {
                    val = false;
                }
                bindingToGms = val;
            } catch (PackageManager.NameNotFoundException e) {
                bindingToGms = false;
            }
        }
        if (bindingToGms) {
            return false;
        }
        return context.bindService(service, conn, flags);
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection conn, int flags) {
        context.getClass();
        return bindSafely(context, intent, conn, flags);
    }
}
