package com.braverex.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;

import com.braverex.Host;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import unnamed.AppDatabaseHelper;
import unnamed.AppLockDatabase;
import unnamed.AppPreferences;
import unnamed.BackupOptions;
import unnamed.LocalBroadcastHelper;
import unnamed.NotificationBlockDb;
import unnamed.SmsDatabaseHelper;

/**
 * Host.start() for tests that run one after another in the same process. WorkManager and the
 * app's singletons keep their instance in statics, which would otherwise still hold the
 * application (its preferences, databases and receivers) of the test before: start() drops
 * WorkManager's before the host creates its providers; reset() (at the start and after each test)
 * drops the app's and the local broadcast manager's, which keeps every receiver registered in it.
 */
public final class FreshHost {

    private FreshHost() {}

    public static Application start() throws Exception {
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // a test before this one may have left its singletons behind
        reset();
        Application app = (Application) Host.start();
        BkavApplication.appContext = app;
        return app;
    }

    /**
     * Starts an IntentService as the host does and waits until its worker thread has handled the
     * intent.
     */
    public static <T extends IntentService> T runIntentService(Class<T> type, Intent intent) {
        ServiceController<T> controller = Robolectric.buildService(type, intent).create();
        Looper looper = ReflectionHelpers.getField(controller.get(), "mServiceLooper");
        controller.startCommand(0, 1);
        shadowOf(looper).idle();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    public static void reset() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        BkavApplication.appContext = null;
        AppPreferences.instance = null;
        BackupOptions.instance = null;
        LocalBroadcastHelper.instance = null;
        com.braverex.FreshStatics.keep(NotificationBlockDb.instance);
        NotificationBlockDb.instance = null;
        NotificationBlockDb.database = null;
        AppLockDatabase.instance = null;
        AppLockDatabase.database = null;
        SmsDatabaseHelper.instance = null;
        AppDatabaseHelper.appContext = null;
        AppDatabaseHelper.adsHelper = null;
        AppDatabaseHelper.adsDb = null;
        AppDatabaseHelper.notificationHelper = null;
        AppDatabaseHelper.notificationDb = null;
        AppDatabaseHelper.ipHelper = null;
        AppDatabaseHelper.ipDb = null;
    }
}
