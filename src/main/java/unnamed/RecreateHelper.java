package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Recreates an activity. Before Android 9 a recreated activity may leak when its stop arrives
 * after it was destroyed; the stop is then run by hand (see ActivityLeakFixer and TaskRunnable3
 * kinds 1 to 3). The platform members are looked up once; any that cannot be found stays null.
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method recreateMethod = findMethod(true);
    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method recreateFallbackMethod = findMethod(false);

    private RecreateHelper() {
    }

    private static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(boolean withReason) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Class binder = Class.forName("android.os.IBinder");
            Method method = withReason
                    ? activityThreadClass.getDeclaredMethod("performStopActivity", binder,
                            boolean.class, String.class)
                    : activityThreadClass.getDeclaredMethod("performStopActivity", binder,
                            boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Recreates the activity; false when it could not be done. */
    public static boolean recreate(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28 || (recreateMethod == null && recreateFallbackMethod == null)
                || tokenField == null || mainThreadField == null) {
            activity.recreate();
            return true;
        }
        try {
            Object token = tokenField.get(activity);
            if (token == null || mainThreadField.get(activity) == null) {
                return false;
            }
            Application application = activity.getApplication();
            ActivityLeakFixer callbacks = new ActivityLeakFixer(activity);
            application.registerActivityLifecycleCallbacks(callbacks);
            mainHandler.post(new TaskRunnable3(callbacks, token, 1));
            try {
                activity.recreate();
            } finally {
                mainHandler.post(new TaskRunnable3(application, callbacks, 2));
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
