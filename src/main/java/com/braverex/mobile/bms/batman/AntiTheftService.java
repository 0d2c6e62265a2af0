package com.braverex.mobile.bms.batman;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.braverex.mobile.bms.batman.base.BackgroundService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftContract;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.operating.CameraActivity;
import com.braverex.mobile.bms.batman.operating.LockScreenService;
import com.braverex.mobile.bms.batman.operating.SoundService;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;
import com.braverex.sms.SendSMSService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AnimationBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BackupManager2;

/**
 * Carries out the anti-theft commands that arrive by SMS or push (locate, capture, call log,
 * scream, lock, unlock, wipe, backup) and the follow-up tasks on screen-on and reconnect: the SIM
 * check, retries of waiting operations and delivery of their reports. A report goes back by SMS to
 * the number that sent the command, or to the report server for commands from the web.
 */
public class AntiTheftService extends BackgroundService {
    public static final String TAG = "AntiTheftService";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    private static final String ACTION = "com.braverex.mobile.bms.batman.action.";
    public static final String ACTION_LOCATE = ACTION + "LOCATE";
    public static final String ACTION_CAPTURE = ACTION + "CAPTURE";
    public static final String ACTION_GET_CALL_LOG = ACTION + "GET_CALL_LOG";
    public static final String ACTION_SCREAM = ACTION + "SCREAM";
    public static final String ACTION_STOP_SCREAM = ACTION + "STOP_SCREAM";
    public static final String ACTION_LOCK_SCREEN = ACTION + "LOCK_SCREEN";
    public static final String ACTION_UNLOCK = ACTION + "UNLOCK";
    public static final String ACTION_WIPE = ACTION + "WIPE";
    public static final String ACTION_BACKUP = ACTION + "BACKUP";

    public static final String EXTRA_OPERATION = "com.braverex.mobile.bms.batman.extra.PARAM_ANTI_THEFT_OPERATION";
    public static final String EXTRA_LOCK_PASSWORD = "com.braverex.mobile.bms.batman.extra.PARAM_LOCK_PASSWORD";

    /** Endpoint of the report server on the app's server (AppUtils.serverAddress). */
    public static final String REPORT_ENDPOINT = "antitheft/report";

    /** Location of at most this age (ms) is reported without waiting for a new fix. */
    private static final long FRESH_LOCATION_AGE = 2 * 60 * 1000;
    private static final int CALL_LOG_ENTRIES = 10;

    /** The finisher of the command now waiting for its callback, so AntiTheftStopper can end it. */
    private static volatile CallbackFinisher pendingFinisher;
    private static volatile AntiTheftService running;

    private AntiTheftOperation locatingOperation;
    private LocationListener locationListener;
    private Handler timeoutHandler;

    public AntiTheftService() {
        super(TAG);
    }

    // Actions of the operation types, indexed by AntiTheftCommon.OP_TYPE_*.
    private static String actionOf(int type) {
        switch (type) {
            case AntiTheftCommon.OP_TYPE_LOCATION: return ACTION_LOCATE;
            case AntiTheftCommon.OP_TYPE_CAPTURE: return ACTION_CAPTURE;
            case AntiTheftCommon.OP_TYPE_GET_CALL_LOG: return ACTION_GET_CALL_LOG;
            case AntiTheftCommon.OP_TYPE_SCREAM: return ACTION_SCREAM;
            case AntiTheftCommon.OP_TYPE_STOP_SCREAM: return ACTION_STOP_SCREAM;
            case AntiTheftCommon.OP_TYPE_BACKUP: return ACTION_BACKUP;
            case AntiTheftCommon.OP_TYPE_LOCK_SCREEN: return ACTION_LOCK_SCREEN;
            case AntiTheftCommon.OP_TYPE_UNLOCK_SCREEN: return ACTION_UNLOCK;
            case AntiTheftCommon.OP_TYPE_WIPE: return ACTION_WIPE;
            default: return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public void onDestroy() {
        running = null;
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        LOGGER.info("Action: " + action);

        AntiTheftOperation op = null;
        if (extras != null && extras.getParcelable(EXTRA_OPERATION) != null) {
            op = ((ParcelableAntiTheftOperation) extras.getParcelable(EXTRA_OPERATION)).getAntiTheftOperation();
            if (op != null) {
                AntiTheftOperation saved = AntiTheftCommon.saveToDatabase(this, op);
                LOGGER.debug("Operation " + AntiTheftCommon.getOperationName(op.getType())
                        + (saved == null ? " not saved" : " saved"));
            }
        }

        if (ACTION_LOCATE.equals(action)) {
            performLocate(op);
        } else if (ACTION_CAPTURE.equals(action)) {
            performCapture(op);
        } else if (ACTION_GET_CALL_LOG.equals(action)) {
            performCallLog(op);
        } else if (ACTION_SCREAM.equals(action)) {
            performScream(op);
        } else if (ACTION_STOP_SCREAM.equals(action)) {
            stopService(new Intent(this, SoundService.class));
            AppPreferences.getInstance(this).putBoolean("scream", false);
            succeed(op, getString(R.string.report_cmd_success));
        } else if (ACTION_LOCK_SCREEN.equals(action)) {
            performLock(op, extras == null ? null : extras.getString(EXTRA_LOCK_PASSWORD));
        } else if (ACTION_UNLOCK.equals(action)) {
            AppPreferences.getInstance(this).putBoolean("Unlocked", true);
            stopService(new Intent(this, LockScreenService.class));
            succeed(op, getString(R.string.report_cmd_success));
        } else if (ACTION_WIPE.equals(action)) {
            performWipe(op);
        } else if (ACTION_BACKUP.equals(action)) {
            // The anti-theft backup: all messages, contacts and calls, answered from whether
            // they were saved.
            if (new BackupManager2(getApplicationContext()).backup(false)[0]) {
                succeed(op, getString(R.string.report_cmd_success));
            } else {
                fail(op);
            }
        } else {
            // SCREEN_ON, BACKUP_COMPLETE, PERFORM_FINAL_ANTI_THEFT_TASKS, PERFORM_OTHER_TASKS
            checkSimChange();
            // A backup that could not be saved leaves its command waiting for the next event,
            // rather than running it again at once.
            if (extras == null || extras.getBoolean("backup_saved", true)) {
                retryWaitingOperations();
            }
            deliverUnreportedReports();
        }
    }

    /**
     * A locate command without a fresh last-known position waits here for the next fix, at most
     * MAX_WAIT_ANTI_THEFT; any other command needs no callback.
     */
    @Override
    public boolean onSetupCallback(Intent intent, final CallbackFinisher callbackFinisher) {
        if (locatingOperation == null) {
            return false;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        pendingFinisher = callbackFinisher;
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                reportLocation(location);
                finishPending();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.myLooper());
            }
        } catch (SecurityException e) {
            LOGGER.warn("No location permission", e);
            fail(locatingOperation);
            locatingOperation = null;
            pendingFinisher = null;
            return false;
        }
        timeoutHandler = new Handler(Looper.myLooper());
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LOGGER.info("No location fix in time");
                Location last = lastKnownLocation();
                if (last != null) {
                    reportLocation(last);
                } else if (locatingOperation != null) {
                    fail(locatingOperation);
                    locatingOperation = null;
                }
                finishPending();
            }
        }, AntiTheftCommon.MAX_WAIT_ANTI_THEFT);
        return true;
    }

    @Override
    public void onRelease(Intent intent) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && locationListener != null) {
            manager.removeUpdates(locationListener);
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        locationListener = null;
        timeoutHandler = null;
        pendingFinisher = null;
    }

    /**
     * Ends the command of the running service that waits for its callback (used by
     * AntiTheftStopper before a new command starts).
     */
    public static void stopPending() {
        AntiTheftService service = running;
        if (service != null) {
            service.finishPending();
        }
    }

    private void finishPending() {
        CallbackFinisher finisher = pendingFinisher;
        pendingFinisher = null;
        if (finisher != null) {
            finisher.onInvoked(true);
        }
    }

    private void performLocate(AntiTheftOperation op) {
        Location last = lastKnownLocation();
        if (last != null && System.currentTimeMillis() - last.getTime() <= FRESH_LOCATION_AGE) {
            locatingOperation = op;
            reportLocation(last);
            return;
        }
        // onSetupCallback waits for a fix.
        locatingOperation = op;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            LOGGER.warn("No location permission", e);
        }
        return best;
    }

    private void reportLocation(Location location) {
        AntiTheftOperation op = locatingOperation;
        locatingOperation = null;
        String text = getString(R.string.latitude) + ": " + location.getLatitude() + "\n"
                + getString(R.string.longitude) + ": " + location.getLongitude() + "\n"
                + getString(R.string.accuracy) + ": " + location.getAccuracy();
        AppPreferences prefs = AppPreferences.getInstance(this);
        String log = prefs.getString("ReportLocationLog", "");
        prefs.putString("ReportLocationLog", log + DateFormat.getDateTimeInstance().format(new Date())
                + "\n" + text + "\n\n");
        if (op != null) {
            respond(op, AntiTheftReport.withLocation(text, location.getLatitude(),
                    location.getLongitude(), location.getAccuracy()));
        }
    }

    private void performCapture(AntiTheftOperation op) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (op != null) {
            intent.putExtra(EXTRA_OPERATION, new ParcelableAntiTheftOperation(op));
        }
        // CameraActivity reports the result itself through deliverResult.
        startActivity(intent);
    }

    private void performCallLog(AntiTheftOperation op) {
        StringBuilder sb = new StringBuilder();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[] {CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE},
                    null, null, CallLog.Calls.DATE + " DESC");
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
            int count = 0;
            while (cursor != null && cursor.moveToNext() && count < CALL_LOG_ENTRIES) {
                String type;
                switch (cursor.getInt(1)) {
                    case CallLog.Calls.INCOMING_TYPE: type = "in"; break;
                    case CallLog.Calls.OUTGOING_TYPE: type = "out"; break;
                    case CallLog.Calls.MISSED_TYPE: type = "missed"; break;
                    default: type = "other"; break;
                }
                sb.append(cursor.getString(0)).append(' ').append(type).append(' ')
                        .append(format.format(new Date(cursor.getLong(2)))).append('\n');
                count++;
            }
        } catch (SecurityException e) {
            LOGGER.warn("No call log permission", e);
            fail(op);
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (sb.length() == 0) {
            succeed(op, getString(R.string.report_empty_call_log));
        } else {
            succeed(op, sb.toString().trim());
        }
    }

    private void performScream(AntiTheftOperation op) {
        AppPreferences.getInstance(this).putBoolean("scream", true);
        Intent sound = new Intent(this, SoundService.class);
        sound.setAction(ACTION_SCREAM);
        startService(sound);
        succeed(op, getString(R.string.report_cmd_success));
    }

    private void performLock(AntiTheftOperation op, String password) {
        AppPreferences prefs = AppPreferences.getInstance(this);
        // The screen opens again only with the account password (PasswordCheckListener).
        if (password == null || password.isEmpty()) {
            password = prefs.getMd5Pass("");
        }
        if (password.isEmpty()) {
            LOGGER.warn("No password to lock with");
            fail(op);
            return;
        }
        prefs.putBoolean("Unlocked", false);
        Intent lock = new Intent(this, LockScreenService.class);
        lock.setAction(ACTION_LOCK_SCREEN);
        lock.putExtra(EXTRA_LOCK_PASSWORD, password);
        startService(lock);
        succeed(op, getString(R.string.report_cmd_success));
    }

    /**
     * Deletes the app's own files, cache and databases; the anti-theft operation store is kept so
     * the wipe itself can still be reported.
     */
    private void performWipe(AntiTheftOperation op) {
        deleteContents(getFilesDir());
        deleteContents(getCacheDir());
        for (String name : databaseList()) {
            if (!name.startsWith(AntiTheftContract.DB_NAME)) {
                deleteDatabase(name);
            }
        }
        LOGGER.info("Wiped app data");
        succeed(op, getString(R.string.report_cmd_success));
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                LOGGER.warn("Cannot delete " + file);
            }
        }
    }

    /**
     * Sends the SIM alert to the trusted number once the SIM serial differs from the stored one.
     */
    private void checkSimChange() {
        AntiTheftPreferencesManager prefs = AntiTheftPreferencesManager.getInstance(this);
        if (!prefs.isEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION")
                || !AnimationBase.hasPhoneStatePermission(this)) {
            return;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String stored = pref.getString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", AntiTheftCommon.EMPTY_VALUE);
        String current;
        try {
            current = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        } catch (SecurityException e) {
            return;
        }
        if (current == null || current.isEmpty() || stored.isEmpty() || stored.equals(current)) {
            return;
        }
        String trusted = prefs.getTrustedNumber("");
        if (!trusted.isEmpty()) {
            LOGGER.info("SIM changed: alerting the trusted number");
            SendSMSService.sendSms(this, trusted, AntiTheftCommon.LocaleConfiguration
                    .getInstance(this).getString(R.string.report_new_sim));
        }
        AntiTheftCommon.updateSimData(this);
    }

    private void retryWaitingOperations() {
        List<AntiTheftOperation> waiting = AntiTheftCommon.getUndoneOperations(this);
        for (AntiTheftOperation op : waiting) {
            String action = actionOf(op.getType());
            if (action == null) {
                continue;
            }
            // Each retry uses up one count; getUndoneOperations cancels operations at zero.
            op.countdown();
            AntiTheftCommon.updateResultToDatabase(this, op);
            Intent intent = new Intent(this, AntiTheftService.class);
            intent.setAction(action);
            intent.putExtra(EXTRA_OPERATION, new ParcelableAntiTheftOperation(op));
            intent.putExtra(EXTRA_LOCK_PASSWORD, AppPreferences.getInstance(this).getMd5Pass(""));
            startService(intent);
        }
    }

    private void deliverUnreportedReports() {
        List<AntiTheftOperation> unreported = AntiTheftCommon.getUnreportedOperations(this);
        if (unreported == null) {
            return;
        }
        for (AntiTheftOperation op : unreported) {
            AntiTheftReport report = AntiTheftReport.parse(op.getReport());
            if (report != null) {
                deliver(this, op, report);
            }
        }
    }

    private void succeed(AntiTheftOperation op, String message) {
        if (op != null) {
            respond(op, new AntiTheftReport(message));
        }
    }

    private void respond(AntiTheftOperation op, AntiTheftReport report) {
        deliverResult(this, op, report, true);
    }

    private void fail(AntiTheftOperation op) {
        if (op != null) {
            deliverResult(this, op, new AntiTheftReport(getString(R.string.report_cmd_failure)), false);
        }
    }

    /**
     * Records the outcome of an operation and sends its report. A failed operation with retries
     * left goes back to waiting; its failure is reported once no retry is left.
     */
    public static void deliverResult(Context context, AntiTheftOperation op, AntiTheftReport report,
            boolean success) {
        op.setReport(report.toString());
        op.setPerformedDate(new Date().getTime());
        if (success) {
            op.setStatus(AntiTheftCommon.OP_STATUS_PERFORMED);
        } else {
            op.countdown();
            op.setStatus(AntiTheftCommon.OP_STATUS_FAILED);
        }
        AntiTheftCommon.updateResultToDatabase(context, op);
        if (success || op.getCountdown() <= AntiTheftCommon.RESULT_OK) {
            deliver(context, op, report);
        }
    }

    // SMS commands are answered by SMS to their sender; push and web commands go to the report
    // server. A report that cannot be sent stays unreported and is sent again later.
    private static void deliver(Context context, AntiTheftOperation op, AntiTheftReport report) {
        boolean sent;
        if (op.getChannel() == AntiTheftCommon.OP_CHANNEL_SMS) {
            sent = op.getSource() != null && SendSMSService.sendSms(context, op.getSource(), report.getMessage()) != 0;
            if (sent) {
                op.setStatus(AntiTheftCommon.OP_STATUS_COMPLETED);
            }
        } else {
            sent = upload(context, op, report);
            if (sent) {
                op.setStatus(AntiTheftCommon.OP_STATUS_UPLOADED);
            }
        }
        if (sent) {
            op.setReportedDate(new Date().getTime());
            AntiTheftCommon.updateResultToDatabase(context, op);
        }
    }

    /** The report server: the app's server setting (a stand-in on this machine by default). */
    public static String getReportServer(Context context) {
        return AppUtils.serverAddress(context) + "/" + REPORT_ENDPOINT;
    }

    private static boolean upload(Context context, AntiTheftOperation op, AntiTheftReport report) {
        AppPreferences pref = AppPreferences.getInstance(context);
        HttpURLConnection connection = null;
        try {
            String body = "username=" + URLEncoder.encode(pref.getHavePhoneNumber(), "utf-8")
                    + "&password=" + URLEncoder.encode(pref.getMd5Pass(""), "utf-8")
                    + "&op_id=" + op.getId()
                    + "&op_type=" + URLEncoder.encode(AntiTheftCommon.getOperationName(op.getType()), "utf-8")
                    + "&report=" + URLEncoder.encode(report.toString(), "utf-8");
            connection = (HttpURLConnection) new URL(getReportServer(context)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("utf-8"));
            out.close();
            InputStream in = connection.getInputStream();
            String response = new String(readAll(in), "utf-8");
            in.close();
            boolean ok = response.contains(AntiTheftCommon.SERVER_RESPONSE_UPLOAD_SUCCESS);
            LOGGER.info("Report upload: " + response.trim());
            return ok;
        } catch (IOException e) {
            LOGGER.warn("Report upload failed", e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
