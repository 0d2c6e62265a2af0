/*
 * Keeps the push-messaging registration token in a private SharedPreferences file named after this
 * class, together with the app version code and OS release it was saved under, and posts it to the
 * backend. register() fetches a new token only when getRegistrationId() returns empty, meaning no
 * token is stored or the version code changed; it then stores the token and sends it if the user
 * is logged in. isRegistered needs both a valid token and a PROPERTY_REGISTERED flag read from the
 * default preferences, which getRegistrationId clears whenever it returns empty. The web-direct
 * helpers keep an enable flag and a timestamp that enforce at least an hour between actions.
 */
package com.braverex.mobile.bms.batman.gcm;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import unnamed.AppPreferences;
import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.GcmClient;
import unnamed.MediaRefreshTask;

public class GcmCommon {
    // IDs of some preference items for commonly used
    public static final String PROPERTY_WEB_DIRECT_ENABLE = "com.braverex.mobile.bms.gcm" +
            ".PROPERTY_WEB_DIRECT_ENABLE";
    public static final String PROPERTY_REG_ID = "com.braverex.mobile.bms.gcm.REGISTRATION_ID";
    public static final String PROPERTY_UPDATE_GCM_TIMESTAMP = "com.braverex.mobile.bms.gcm" +
            ".PROPERTY_UPDATE_GCM_TIMESTAMP";
    public static final String PROPERTY_APP_VERSION = "com.braverex.mobile.bms.gcm.VERSION";
    public static final String PROPERTY_ANDROID_OS_VERSION = "com.braverex.mobile.bms.gcm" +
            ".ANDROID_OS_VERSION";
    public static final String PROPERTY_WEB_DIRECT_TIMESTAMP = "com.braverex.mobile.bms.gcm" +
            ".PROPERTY_WEB_DIRECT_TIMESTAMP";
    /**
     * Read and cleared in the default shared preferences, not in the file from getGcmPreferences;
     * sendRegistrationIdToBackend sets it through AppPreferences after a successful upload.
     */
    public static final String PROPERTY_REGISTERED = "com.braverex.mobile.gcm.REGISTERED";
    /**
     * Returned by sendRegistrationIdToBackend for a null token, distinct from the empty string it
     * returns when not logged in or on failure.
     */
    public static final String REG_ID_NULL = "REG_ID_NULL";
    // Register using this sender ID
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Tested with contains, so any reply that includes this text anywhere counts as success.
     */
    public static final String SERVER_RESPONSE_SUCCESS = "result:1";
    public static final String SERVER_RESPONSE_FAILED = "result:0";
    public static final String GCM_PKG_PREFIX = "com.braverex.mobile.bms.gcm";
    public static final String EXTRA_PARAM_REG_ID = "registration_id";
    public static final String EXTRA_PARAM_MESSAGE = "message";
    // Minimum time between two web direct actions
    public static final long WEB_DIRECT_MIN_TIMELAPSE = AlarmManager.INTERVAL_HOUR;
    private static final String TAG = GcmCommon.class.getName();
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);
    /**
     * Created lazily on the first register() that needs a token and reused afterwards; setGcm can
     * replace it.
     */
    private static GcmClient gcm;
    /**
     * Last token seen by register(); it is kept only in memory, so after a restart the stored
     * preference is what counts.
     */
    private static String regId;

    /**
     * Disable web direct permanently
     */
    public static void disableWebDirect(Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PROPERTY_WEB_DIRECT_ENABLE, false);
        // apply() writes in the background; isWebDirectEnable sees the new value right away
        // because the in-memory preferences change at once.
        editor.apply();
    }

    /**
     * Enable web direct permanently
     */
    public static void enableWebDirect(Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PROPERTY_WEB_DIRECT_ENABLE, true);
        editor.apply();
    }

    /**
     * Gets the application version.
     *
     * @return Application's version code from the {@code PackageManager}.
     */
    public static int getBmsVersion(Context context) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The version code stored with the token here is what getRegistrationId compares
            // against to decide whether the token is still valid.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Gets the current registration ID for application on GCM service.
     *
     * <p>If result is empty, the registration ID is not present.
     */
    public static String getRegistrationId(Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        // An empty token also clears the registered flag, so isRegistered turns false and
        // register() will request a new token.
        if (registrationId != null && registrationId.isEmpty()) {
            LOGGER.info("Registration not found.");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(PROPERTY_REGISTERED, false);
            editor.apply();
            return "";
        }
        // gets the last app version the registration ID for is valid
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getBmsVersion(context);
        if (registeredVersion != currentVersion) {
            LOGGER.info("App version changed.");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(PROPERTY_REGISTERED, false);
            editor.apply();
            return "";
        }
        return registrationId;
    }

    /**
     * Gets the version stored for application on GCM service.
     */
    public static int getSavedBmsVersion(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        // gets the last app version the registration ID for is valid
        return prefs.getInt(PROPERTY_APP_VERSION, -1);
    }

    /**
     * Gets the Android OS version stored for application on GCM service.
     */
    public static String getSavedOsVersion(Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        // With nothing stored, the current release is returned, so the boot check in
        // UpdateReceiver sees no change.
        return prefs.getString(PROPERTY_ANDROID_OS_VERSION, Build.VERSION.RELEASE);
    }

    public static boolean isRegistered(Context context) {
        // getRegistrationId may clear the registered flag as a side effect, so it runs before the
        // flag is read.
        String regId = getRegistrationId(context);
        if (regId.length() < 1) {
            return false;
        }
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean(PROPERTY_REGISTERED, false);
    }

    /**
     * Checks whether web direct is enabled and the minimum time lapse has passed
     */
    public static boolean isWebDirectEnable(Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        long previous = prefs.getLong(PROPERTY_WEB_DIRECT_TIMESTAMP, 0);
        long current = (new Date()).getTime();
        // A missing timestamp defaults to 0, so the first check passes the time test, and a
        // missing enable flag counts as enabled. For example, with a timestamp at 10:00 this
        // returns false at 10:59 and true from 11:00. Nothing here records a new timestamp;
        // callers must call makeWebDirectTimestamp.
        return current - previous >= WEB_DIRECT_MIN_TIMELAPSE && prefs.getBoolean(PROPERTY_WEB_DIRECT_ENABLE, true);
    }

    /**
     * Saves the current time as the web direct timestamp
     */
    public static void makeWebDirectTimestamp(Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PROPERTY_WEB_DIRECT_TIMESTAMP, (new Date()).getTime());
        editor.apply();
    }

    /**
     * Register FCM ID and wait
     */
    public static synchronized String register(Context context) {
        // Every registration turns web direct back on, even after disableWebDirect.
        enableWebDirect(context);
        String msg = "";
        try {
            // Empty covers both a missing token and one saved under another version code.
            if (getRegistrationId(context).isEmpty()) {
                LOGGER.debug("Registering GCM");
                if (gcm == null) {
                    gcm = GcmClient.from(context);
                }
                GcmCommon.regId = gcm.getToken(SENDER_ID);

                // Save the registration ID - no need to register again.
                GcmCommon.storeRegistrationId(context, GcmCommon.regId);
            }
            // Reads back through getRegistrationId so a new and an existing token take the same
            // path; apply() has already updated the in-memory preferences, so a token just stored
            // is visible.
            GcmCommon.regId = getRegistrationId(context);
            LOGGER.debug("GCM ID = " + getRegistrationId(context));

            // Without a login the token stays stored but is not sent, and the method returns "" so
            // a later call can send it.
            if (!AntiTheftCommon.isLoggedIn(context)) {
                LOGGER.debug("Not logged in. Don't send regID to Bkav server");
                return "";
            }
            LOGGER.debug("Sending registration ID to Bkav Server");
            msg = sendRegistrationIdToBackend(context, GcmCommon.regId);
        } catch (Exception ex) {
            // If there is an error, don't just keep trying to register.
            LOGGER.warn("Exception ", ex);
        }
        // Any exception leaves msg as "", and there is no retry here; the caller gets either "" or
        // the server reply.
        return msg;
    }

    /**
     * Registers the application with GCM servers asynchronously.
     * <p>
     * Stores the registration ID and the app versionCode in the application's shared preferences.
     */
    @Deprecated
    public static synchronized void registerInBackground(final Context context) {
        new MediaRefreshTask(context, 0)
                .execute(context, null, null);
    }

    /**
     * Sends the registration ID to your server over HTTP and return the requested feedback message.
     */
    public static synchronized String sendRegistrationIdToBackend(Context context, String regId) {
        // A null token returns the sentinel before any preference or network access.
        if (regId == null) {
            LOGGER.warn("reg_id is null");
            return REG_ID_NULL;
        }
        AppPreferences pref = AppPreferences.getInstance(context);
        String md5 = pref.getMd5Pass("");
        String sdt = pref.getHavePhoneNumber();
        // Both the getMd5Pass value and the phone number must be non-empty; otherwise this counts
        // as not logged in and returns "".
        if (!"".equalsIgnoreCase(md5) && !"".equalsIgnoreCase(sdt)) {
            String params = "";
            try {
                // A form-encoded body in UTF-8 with api_version fixed at 1; if encoding throws,
                // params stays "" and is still posted.
                params = "username=" + URLEncoder.encode(sdt, "utf-8")
                        + "&password=" + URLEncoder.encode(md5, "utf-8")
                        + "&reg_id=" + URLEncoder.encode(regId, "utf-8")
                        + "&api_version=" + 1
                ;
            } catch (UnsupportedEncodingException e) {
                LOGGER.warn("Exception: ", e);
            }
            // The endpoint is produced once by AppUtils.decode and cached in the static ApiUrls
            // field, so later calls skip decoding.
            if (ApiUrls.updateFcmTokenUrl == null) {
                ApiUrls.updateFcmTokenUrl = AppUtils.decode(
                        "lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuFQ/fW3ObM9iq/mXeB/ZtOMxLX2J5Ylf4k=");
            }
            String updateFcmTokenUrl = ApiUrls.updateFcmTokenUrl;
            LOGGER.info("Updating FCM token");
            String result = AppUtils2.postVerifyRequest(context, updateFcmTokenUrl, params);
            // The reply is normalized so that callers get a non-empty string only on success: null
            // becomes "", a reply holding the success text is returned as is and sets the
            // registered flag, and anything else is logged and replaced by "".
            if (result == null) {
                result = "";
            } else if (result.contains(SERVER_RESPONSE_SUCCESS)) {
                pref.putBoolean(PROPERTY_REGISTERED, true);

                LOGGER.info("From Bkav Server: FCM token Updated!");
            } else {
                LOGGER.error("Cannot update FCM token!|" + result);

                result = "";
            }
            return result;
        }
        LOGGER.info("Not logged in so do not send regID.");
        return "";
    }

    /**
     * Stores the registration ID and the app versionCode in the application's {@code
     * SharedPreferences}.
     *
     * @param context application's context.
     * @param regId   registration ID
     */
    public static void storeRegistrationId(Context context, String regId) {
        // Storing the token, version code and OS release together lets getRegistrationId and
        // UpdateReceiver detect later changes; the registered flag is not touched here.
        final SharedPreferences prefs = getGcmPreferences(context);
        int appVersion = getBmsVersion(context);
        LOGGER.info("Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.putString(PROPERTY_ANDROID_OS_VERSION, Build.VERSION.RELEASE);
        editor.apply();
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static GcmClient getGcm() {
        return gcm;
    }

    public static void setGcm(GcmClient gcm) {
        GcmCommon.gcm = gcm;
    }

    public static String getRegId() {
        return regId;
    }

    public static void setRegId(String regId) {
        GcmCommon.regId = regId;
    }

    public static SharedPreferences getGcmPreferences(Context context) {
        // The file name is TAG, the fully qualified class name, opened in MODE_PRIVATE; every
        // token and web-direct value in this class lives in it.
        return context.getSharedPreferences(
                TAG,
                Context.MODE_PRIVATE
        );
    }
}
