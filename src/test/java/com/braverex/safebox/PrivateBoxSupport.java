package com.braverex.safebox;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Binder;
import android.os.IInterface;

import androidx.work.impl.WorkManagerImpl;

import com.android.internal.telephony.ISms;
import com.braverex.core.BkavApplication;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowTelephony;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;

import unnamed.AppPreferences;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the private-content tests share, on top of SafeBoxTestSupport: a fresh app for each test
 * (the app's stores and WorkManager keep their instance in statics), the phone's SMS, call-log and
 * contacts providers (PhoneStandIn), the permissions a user grants for them, this app as the
 * default SMS app, and the phone's SMS service, which SmsManager asks before it sends.
 */
public final class PrivateBoxSupport {
    /** The stores whose single instance and open database live in statics. */
    private static final String[] STORES = {"AppPreferences", "PreferenceStore", "ContactLookup", "SmsHelper",
            "DatabaseHelper", "CallLogStore", "AppLockDatabase", "ImageCaptureDbHelper", "LocalBroadcastHelper",
            "BackupOptions", "ContactTaskHolder", "AppDatabaseHelper", "NoteDao"};

    private PrivateBoxSupport() {}

    public static Application start() throws Exception {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        BkavApplication.appContext = null;
        // a conversation screen that an earlier test left open
        com.braverex.safebox.message.BkavMessageActivity.inForeground = false;
        for (String store : STORES) {
            Class<?> type = Class.forName("unnamed." + store);
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> fieldType = field.getType();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && (fieldType == type
                        || SQLiteDatabase.class.isAssignableFrom(fieldType) || SQLiteOpenHelper.class.isAssignableFrom(fieldType))) {
                    field.setAccessible(true);
                    com.braverex.FreshStatics.keep(field.get(null));
                    field.set(null, null);
                }
            }
        }
        Application app = SafeBoxTestSupport.setUp();
        PhoneStandIn.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_PHONE_STATE);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        installSmsService(app);
        return app;
    }

    /** The account password as the app keeps it (AppPreferences.md5Pass). */
    public static void setPassword(Application app, String password) throws Exception {
        AppPreferences.getInstance(app).setMd5Pass(md5("<salt_prefix>" + password + "<salt_suffix>"));
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A phone with SMS, whose one subscription sends without IMS. */
    private static void installSmsService(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        final Binder binder = new Binder();
        IInterface service = (IInterface) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] {ISms.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 1 : type == boolean.class ? Boolean.FALSE : null;
                });
        binder.attachInterface(service, "com.android.internal.telephony.ISms");
        ShadowServiceManager.addBinderService("isms", ISms.class, service);
    }
}
