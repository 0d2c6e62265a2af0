package com.braverex;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;

import androidx.core.content.FileProvider;
import androidx.work.impl.WorkManagerImpl;

import com.braverex.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the Android host does at an app's start and Robolectric leaves out: it creates the
 * providers that the manifest declares (WorkManager's initializer among them).
 */
public final class Host {

    private Host() {}

    public static Context start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Tests share one class loader: WorkManager's instance of an earlier test's application is
        // dropped, as a new process would not have it.
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // FileProvider keeps the folders of each authority, which would be an earlier test's.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        }
        return app;
    }

    /** The stand-in server on a free port, with the app's server_address setting pointing at it. */
    public static StandInServer server(Context app) throws java.io.IOException {
        StandInServer server = StandInServer.start(0, null);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("server_address", "http://127.0.0.1:" + server.getPort()).commit();
        return server;
    }

    /** A returning user: welcome seen, number confirmed, logged in. */
    public static void returningUser(AppPreferences prefs) {
        prefs.putBoolean("welcome", true);
        prefs.setPhoneNumber("+84912345678");
        prefs.setPassword("0123456789abcdef0123456789abcdef");
        prefs.putBoolean("USER_EXISTED_SUCCESS", true);
        prefs.setLoggedIn(true);
    }

    /**
     * Runs the main looper until the condition holds, for work that the app hands to its own
     * threads (its executor, a server call); fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
