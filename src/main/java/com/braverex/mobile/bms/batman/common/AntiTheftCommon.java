/*
 * Shared constants and static helpers for the anti-theft feature: command keywords for the SMS and
 * web channels, operation type, channel and status codes, and response strings. Requests reach
 * AntiTheftService through startAntiTheft, which checks the login state kept in AppPreferences,
 * stops a running service with AntiTheftStopper, and then starts the service with the given action
 * and extras. Stored operations go through AntiTheftSQLiteImpl; each database helper opens its own
 * connection, makes one call and closes it, and logs SQL and other errors instead of throwing
 * them. Smaller helpers cover locale lookup, screen state, SIM serial tracking, file copying, MD5
 * hex digests and parsing a location reply.
 */
package com.braverex.mobile.bms.batman.common;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.database.SQLException;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Display;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftDb;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftSQLiteImpl;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.AnimationBase;
import unnamed.AppPreferences;
import unnamed.AntiTheftStopper;
import unnamed.AppUtils2;

public class AntiTheftCommon {

    public static final String TAG = "AntiTheftCommon";
    /**
     * RESULT_OK also serves as the countdown floor in the operation helpers below: a countdown at
     * or below 0 means the operation has no attempts left.
     */
    public static final int RESULT_OK = 0;
    public static final int CLIENT_RESPONSE_SUCCESS = 1;
    public static final int CLIENT_RESPONSE_FAILED = 2;
    public static final int CLIENT_RESPONSE_CAMERA_TEMPORARY_NOT_AVAILABLE = 3;
    public static final int CLIENT_RESPONSE_EXTERNAL_STORAGE_NOT_AVAILABLE = 4;
	public static final int RESULT_FAILED = 1;

	
	/**
	 * EMPTY_VALUE is the default passed to preference reads, so in isLoggedIn and initSimData a
	 * missing key reads the same as an empty one.
	 */
	public static final String EMPTY_VALUE = "";
	public static final int INVALID_VALUE = -1;
	public static final int NONE_VALUE = 0;
	
	/**
	 * Keywords for SMS commands; each action has one keyword under its plain name and a second
	 * under the _VI name, and CMDCMD belongs to neither set.
	 */
	public static class SmsCommand {
	    public static final String CMDCMD = "CMDCMD";
	    public static final String CAPTURE = "takepicture";
	    public static final String LOCATION = "location";
	    public static final String GET_CALL_LOG = "calllog";
	    public static final String BACKUP = "backup";
	    public static final String SCREAM = "scream";
	    public static final String LOCK = "lock";
	    public static final String UNLOCK = "unlock";
	    public static final String WIPE = "wipe";
        
	    public static final String CAPTURE_VI = "chupanh";
        public static final String LOCATION_VI = "toado";
        public static final String GET_CALL_LOG_VI = "nhatky";
        public static final String BACKUP_VI = "saoluu";
        public static final String SCREAM_VI = "chuong";
        public static final String LOCK_VI = "khoa";
        public static final String UNLOCK_VI = "mokhoa";
        public static final String WIPE_VI = "xoa";
	}
	
	/**
	 * Command names for the web channel; unlike SmsCommand it has no backup, unlock or wipe entry.
	 */
	public static class WebCommand {
	    public static final String GET_CALL_LOG = "get_calls";
	    public static final String SCREAM = "active_scream";
	    public static final String LOCK_SCREEN = "lock_device";
	    public static final String CAPTURE = "camera_shot";
	    public static final String LOCATE = "view_location";
	    
	}
	
	private static final Logger LOGGER = LoggerFactory.getLogger(TAG);
	
	public static final String RESPOND_PREFIX = "result";

	/**
	 * SERVER_RESPONSE_UPLOAD_SUCCESS builds the same text as RESPOND_SUCCESS, "result:1", while
	 * the upload failure, "result:3", differs from the generic failure, "result:0".
	 */
	public static final String SERVER_RESPONSE_UPLOAD_FAILED = RESPOND_PREFIX + ":" + 3;
	public static final String SERVER_RESPONSE_UPLOAD_SUCCESS = RESPOND_PREFIX + ":" + 1;
	public static final String RESPOND_SUCCESS = "result:1";
	public static final String RESPOND_GENERIC_FAILED = "result:0";
	
	public static final int LOCK_SCREEN_MODE_NONE = 0;
	public static final int LOCK_SCREEN_MODE_SMS_REMOTE = 1;
	public static final int LOCK_SCREEN_MODE_WEB_REMOTE = 2;
	public static final int LOCK_SCREEN_MODE_AUTO_PROTECTION = 3;
	public static final String ANTI_THEFT_BACKUP_FILENAME = "batman.bmm";
	
	/**
	 * Operation type codes run from 1 to 10 in the same order as the names array in
	 * getOperationName, so adding a type means extending both.
	 */
	public static final int OP_TYPE_LOCATION = 1;
	public static final int OP_TYPE_CAPTURE = 2;
	public static final int OP_TYPE_GET_CALL_LOG = 3;
	public static final int OP_TYPE_SCREAM = 4;
	public static final int OP_TYPE_STOP_SCREAM = 5;
	public static final int OP_TYPE_BACKUP = 6;
	public static final int OP_TYPE_SIM_CHANGE = 7;
	public static final int OP_TYPE_LOCK_SCREEN = 8;
	public static final int OP_TYPE_UNLOCK_SCREEN = 9;
	public static final int OP_TYPE_WIPE = 10;
	
	public static final long MAX_WAIT_ANTI_THEFT = 120001;
	public static final long MAX_CAPTURE_TIME = 120000;
	public static final int MAX_PASSWORD_ATTEMPTS = 3;

	public static class LocaleConfiguration {
		private Context contxt;
		public LocaleConfiguration(Context context){
			contxt = context;
		}

		public static LocaleConfiguration instance;

		/**
		 * Creates the instance lazily and without locking; later calls ignore their context
		 * argument and keep using the first one.
		 */
		public static LocaleConfiguration getInstance(Context context){
			if(instance == null){
				instance = new LocaleConfiguration(context);
			}
			return instance;
		}

		/**
		 * Compares the locale's language code with the short codes in LocaleString. Any code that
		 * matches none of them gives DEFAULT.
		 */
		public int getLanguageCode(){
			Configuration conf = contxt.getResources().getConfiguration();
			final String currentLang = conf.locale.getLanguage();
			// For example, a Korean locale reports "ko" and returns 5, while "fr" matches none of
			// the codes and falls through to DEFAULT, 0.
			if(LocaleString.DEFAULT.equalsIgnoreCase(currentLang))
				return LocaleInteger.DEFAULT;
			if(LocaleString.VIETNAMESE.equalsIgnoreCase(currentLang))
				return LocaleInteger.VIETNAMESE;
			if(LocaleString.ENGLISH.equalsIgnoreCase(currentLang))
				return LocaleInteger.ENGLISH;
			if(LocaleString.THAI.equalsIgnoreCase(currentLang))
				return LocaleInteger.THAI;
			if(LocaleString.HINDI.equalsIgnoreCase(currentLang))
				return LocaleInteger.HINDI;
			if(LocaleString.KOREAN.equalsIgnoreCase(currentLang))
				return LocaleInteger.KOREAN;
			if(LocaleString.ARABIC.equalsIgnoreCase(currentLang))
				return LocaleInteger.ARABIC;
			if(LocaleString.INDONESIAN.equalsIgnoreCase(currentLang))
				return LocaleInteger.INDONESIAN;

			return LocaleInteger.DEFAULT;
		}
		@Deprecated
		public String getLanguageString(){
			Configuration conf = contxt.getResources().getConfiguration();
			final String currentLang = conf.locale.getDisplayName();
			if(LocaleString.DEFAULT.equalsIgnoreCase(currentLang))
				return LocaleString.DEFAULT;
			if(LocaleString.VIETNAMESE.equalsIgnoreCase(currentLang))
				return LocaleString.VIETNAMESE;
			if(LocaleString.ENGLISH.equalsIgnoreCase(currentLang))
				return LocaleString.ENGLISH;
			if(LocaleString.THAI.equalsIgnoreCase(currentLang))
				return LocaleString.THAI;
			if(LocaleString.HINDI.equalsIgnoreCase(currentLang))
				return LocaleString.HINDI;
			if(LocaleString.KOREAN.equalsIgnoreCase(currentLang))
				return LocaleString.KOREAN;
			if(LocaleString.ARABIC.equalsIgnoreCase(currentLang))
				return LocaleString.ARABIC;
			if(LocaleString.INDONESIAN.equalsIgnoreCase(currentLang))
				return LocaleString.INDONESIAN;

			return LocaleString.DEFAULT;
		}
		/**
		 * Returns an empty string instead of throwing when the id has no resource, so a caller
		 * cannot tell a missing id from an empty resource.
		 */
		public String getString(int id){
			Resources resources;
			try{
				resources = contxt.getResources();
				return resources.getString(id);
			}
			catch (NotFoundException ex){
				return "";
			}

		}
		/**
		 * Locale String resource of each language<br>
		 * Default = default<br>
		 * Vietnamese = vi<br>
		 * English = en<br>
		 * Thai = th<br>
		 * Hindi = hi<br>
		 * Korean = ko<br>
		 * Arabic = ar<br>
		 * Indonesian = id
		 */
		public static class LocaleString{
			public static final String DEFAULT = "default";
			public static final String VIETNAMESE = "vi";
			public static final String ENGLISH = "en";
			public static final String THAI = "th";
			public static final String HINDI ="hi";
			public static final String KOREAN = "ko";
			public static final String ARABIC = "ar";
			public static final String INDONESIAN = "id";
		}
		public static class LocaleInteger{
			public static final int DEFAULT = 0;
			public static final int VIETNAMESE = 1;
			public static final int ENGLISH = 2;
			public static final int THAI = 3;
			public static final int HINDI =4;
			public static final int KOREAN = 5;
			public static final int ARABIC = 6;
			public static final int INDONESIAN = 7;
		}
	}
	//utils anti-theft

	public static SharedPreferences getSharedPref(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());
		}

	/**
	 * Reports the screen as on as soon as any display is in a state other than STATE_OFF, so a
	 * dozing or unknown state counts as on; with no displays it returns false.
	 */
	public static boolean isScreenOn(Context context) {
		DisplayManager dm = (DisplayManager)context.getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
		Display[] displays = dm.getDisplays();
		
		for (Display display : displays) {
		    int state = display.getState();
		    if (state != Display.STATE_OFF) {
		        return true;
		    }
		}
		return false;
	}
	
	/**
	 * The requesting component name is put into params before the login check, so the caller's
	 * Bundle changes even when nothing is started, and params must not be null. When logged in,
	 * stopAntiTheftIfNeed runs before startService, and every entry of params becomes an extra of
	 * the service intent.
	 */
	public static void startAntiTheft(Context context, String action, Bundle params,
	        String requestComp) {
	    LOGGER.info("[RequestComponent: " + requestComp + "]");

        params.putString("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME", requestComp);
        
        if (!AntiTheftCommon.isLoggedIn(context)) {
            LOGGER.debug("Not logged in. Don't do anti-theft");
        } else {
            LOGGER.info("[startAntiTheft][action: " + action + "]");
            stopAntiTheftIfNeed(context);
            Intent intent = new Intent(context, AntiTheftService.class);
            intent.putExtras(params);
            intent.setAction(action);
            context.startService(intent);
        }
    }
	
	/**
	 * Throws NullPointerException when obj is null, because getClass is called on it; otherwise it
	 * does nothing.
	 */
	public static void checkNull(Object obj) {
        obj.getClass();
	}
	
	/**
	 * Counts as logged in only when both the stored phone number and the stored MD5 password
	 * differ from the empty string; ignoring case makes no difference against an empty string.
	 */
	public static boolean isLoggedIn(Context context) {
	    AppPreferences pref = AppPreferences.getInstance(context);
		String phone = pref.getHavePhoneNumber();
		String passes = pref.getMd5Pass(EMPTY_VALUE);
		return (!EMPTY_VALUE.equalsIgnoreCase(phone) && !EMPTY_VALUE.equalsIgnoreCase(passes));
	}
	
    /**
     * Goes through startAntiTheft, so the request is dropped when not logged in, and a running
     * service is stopped first.
     */
    public static void stopScream(Context context, Bundle params) {
        startAntiTheft(context, "com.braverex.mobile.bms.batman.action.STOP_SCREAM", params,
                "AntiTheft.stopScream");
    }

    
    /**
     * Looks for AntiTheftService among the running services and, if it is there, hands the
     * application context to an AntiTheftStopper and calls start on it; otherwise nothing happens.
     */
    public static void stopAntiTheftIfNeed(Context context) {
        LOGGER.debug("stopAntiTheftIfNeed");
        final Context appContext = context.getApplicationContext();
        if (AntiTheftCommon.isRunning(context, AntiTheftService.class)) {
            LOGGER.info("AntiTheftService is running.");
            AntiTheftStopper stopper = new AntiTheftStopper(appContext);
            stopper.start();
        }
    }

    /**
     * Fills the stored SIM serial only when none is saved yet, so an existing value is kept as it
     * is; updateSimData replaces it. The from argument is used only in the log line.
     */
    public static void initSimData(Context context, String from) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String oldSimData = pref.getString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", EMPTY_VALUE);
        if (!oldSimData.isEmpty()) { // Already exists.
            return;
        }
        
        LOGGER.info("InitSimData: Initializing from " + from);
        updateSimData(context);
    }
    
    
    /**
     * Does nothing without phone-state permission and writes only a non-null, non-empty serial, so
     * a missing SIM leaves the stored value in place; apply saves the change asynchronously.
     */
    public static void updateSimData(Context context) {
        LOGGER.info("UpdateSimData");
        if (!AnimationBase.hasPhoneStatePermission(context)) {
            return;
        }
        
        TelephonyManager telMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
         
        String simSerials = telMgr.getSimSerialNumber();
        LOGGER.info("Serials: " + simSerials);
        if (simSerials != null && !simSerials.isEmpty()) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            Editor editor = pref.edit();
            editor.putString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", simSerials);
            editor.apply();
        }
    }
    
    /**
     * Copies the whole source in one transferTo call from offset 0 to the channel's size;
     * FileOutputStream creates dest or truncates it first.
     */
    public static void copy(File src, File dest) throws IOException {
        FileInputStream fis = new FileInputStream(src);
        FileOutputStream fos = new FileOutputStream(dest);
        
        FileChannel fic = fis.getChannel();
        FileChannel foc = fos.getChannel();
        
        fic.transferTo(0, fic.size(), foc);
        fis.close();
        fos.close();
    }

    /**
     * Hex-encodes each digest byte in lower case: the 0xff mask maps negative bytes to 00-ff, and
     * single digits get a leading 0, e.g. byte 0x0a becomes "0a", giving 32 characters in all. If
     * MD5 is not available it returns an empty string.
     */
    public static String md5(byte[] bytesOfMessage) {
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");
            md.update(bytesOfMessage);
            byte[] mdbytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mdbytes.length; i++) {
                String c = Integer.toHexString(mdbytes[i] & 0xff);
                if (c.length() == 1) {
                    sb.append('0');
                }
                sb.append(c);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

	public static final int OP_COUNT_DEFAULT = 10;
	
	public static final int OP_CHANNEL_SMS = 1;
	public static final int OP_CHANNEL_GCM = 2;
	public static final int OP_CHANNEL_WEB_DIRECT = 3;
	
	public static final int OP_STATUS_WAITING = 1;
	public static final int OP_STATUS_PERFORMED = 2;
	public static final int OP_STATUS_COMPLETED = 3;
	public static final int OP_STATUS_CANCELLED = 4;
	public static final int OP_STATUS_FAILED = 5;
	public static final int OP_STATUS_UPLOADED = 6;
	public static final int OP_STATUS_UPLOADING = 7;
	
	/**
	 * These web status codes reuse the numbers 1 to 3 of the OP_STATUS values above, so a bare int
	 * alone doesn't tell which set it belongs to.
	 */
	public static final int OP_STATUS_WEB_SUCCESS = 1;
	public static final int OP_STATUS_WEB_FAILED = 2;
	public static final int OP_STATUS_REPORTED = 3;

	/**
	 * Maps a type to a name by array index, with index 0 as NONE; e.g. OP_TYPE_CAPTURE, 2, gives
	 * "CAPTURE", while 11 or any negative value gives "INVALID_OP_TYPE".
	 */
	public static String getOperationName(int opType) {
	    String[] names = {"NONE", "LOCATE", "CAPTURE", "CALL_LOG", "SCREAM", "STOP_SCREAM", "BACKUP",
	            "SIM_CHANGE", "LOCK_SCREEN", "UNLOCK_SCREEN", "WIPE"};
	    if (opType >= 0 && opType < names.length) {
	        return names[opType];
	    }
	    return "INVALID_OP_TYPE";
	}
	
	public static PendingIntent makeRespondPendingIntent(Context context, 
	        AntiTheftOperation operation) {
	    Intent intent = new Intent(context, AntiTheftService.class);
	    intent.setAction("com.braverex.mobile.bms.batman.action.PERFORM_FINAL_ANTI_THEFT_TASKS");
	    return AppUtils2.getActivityPendingIntent(operation.getType(), context, intent);
	}
	
	/**
	 * Reads every stored operation; on any error it returns null, unlike getUndoneOperations,
	 * which returns an empty list.
	 */
	public static List<AntiTheftOperation> getAllOperations(Context context) {
	    try {
	        AntiTheftDb db = new AntiTheftSQLiteImpl();
	        db.open(context);
	        List<AntiTheftOperation> list = db.getAllOperations();
	        db.close();
	        return list;
	    } catch (SQLException e) {
	        LOGGER.warn("DatabaseConnectionError", e);
	        return null;
	    } catch (Exception e) {
	        LOGGER.warn("AntiTheftUnknownError", e);
	        return null;
	    }
	}
	
    /**
     * Reads the undone operations and drops from the result those whose countdown is at or below
     * 0, marking each CANCELLED and handing it to updateResultToDatabase, which opens a second
     * connection while this one is still open. Errors give an empty list.
     */
    public static List<AntiTheftOperation> getUndoneOperations(Context context) {
        try {
            AntiTheftDb db = new AntiTheftSQLiteImpl();
            db.open(context);
            List<AntiTheftOperation> opList = db.getUndoneOperations();
            
            // Items are removed through the iterator, because removing them from the list inside a
            // for-each loop can throw ConcurrentModificationException.
            for (Iterator<AntiTheftOperation> it = opList.iterator(); it.hasNext();) {
                AntiTheftOperation op = it.next();
                if(op.getCountdown() <= AntiTheftCommon.RESULT_OK){
                    it.remove();
                    op.setStatus(OP_STATUS_CANCELLED);
                    AntiTheftCommon.updateResultToDatabase(context, op);
                }
            }
            
            db.close();
            
            return opList;
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
            return new ArrayList<AntiTheftOperation>();
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return new ArrayList<AntiTheftOperation>();
        }
    }
    
	/**
	 * Filters the unreported set the same way as getUndoneOperations, but on an error it returns
	 * null instead of an empty list.
	 */
	public static List<AntiTheftOperation> getUnreportedOperations(Context context) {
        try {
            AntiTheftDb db = new AntiTheftSQLiteImpl();
            db.open(context);
            List<AntiTheftOperation> opList = db.getUnreportedOperations();
            
            for (Iterator<AntiTheftOperation> it = opList.iterator(); it.hasNext();) {
                AntiTheftOperation op = it.next();
                if(op.getCountdown() <= AntiTheftCommon.RESULT_OK){
                    it.remove();
                    op.setStatus(OP_STATUS_CANCELLED);
                    AntiTheftCommon.updateResultToDatabase(context, op);
                }
            }
            
            db.close();
            
            return opList;
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
            return null;
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return null;
        }
    }
    
    /**
     * Return a operation if saved successfully
     */
    public static AntiTheftOperation saveToDatabase(Context context,
        AntiTheftOperation operation) {
        try {
            AntiTheftDb db = new AntiTheftSQLiteImpl();
            db.open(context);
            AntiTheftOperation result = db.insertOperation(operation);
            db.close();
            
        return result;
        
        } catch (SQLException e) {
            // An SQLException starts a retry chain in which saveToDatabase2 and then
            // saveToDatabase3 each repeat the insert, for at most three attempts; any other
            // exception is logged and gives null with no retry.
            return saveToDatabase2(context, operation);
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
        }	
        return null;
    }

    
    /**
     * This is the second attempt; its own SQLException passes on to the final attempt.
     */
    private static AntiTheftOperation saveToDatabase2(Context context, AntiTheftOperation operation) {
        try {
            AntiTheftDb db = new AntiTheftSQLiteImpl();
            db.open(context);
            AntiTheftOperation result = db.insertOperation(operation);
            db.close();
            return result;
        } catch (SQLException e) {
            return saveToDatabase3(context, operation);
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
        }
        return null;
    }
    
    /**
     * This is the last attempt; a failure here is logged and gives null.
     */
    private static AntiTheftOperation saveToDatabase3(Context context,
            AntiTheftOperation operation) {
        try {
            AntiTheftDb db = new AntiTheftSQLiteImpl();
            db.open(context);
            AntiTheftOperation result = db.insertOperation(operation);
            db.close();
            return result;
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
        }
        return null;
    }

    /**
     * Updates the operation's status in the database.
     * @param context
     * @param opEntity
     * @return
     * the operation when the update result is not 1, otherwise null
     */
    public static AntiTheftOperation updateResultToDatabase(Context context,
            AntiTheftOperation opEntity) {
        try {
        	// A failed operation with attempts left goes back to WAITING, e.g. countdown 2 with
        	// status FAILED is stored as WAITING; a countdown of 0 or less is stored as FAILED
        	// whatever the status. The two checks exclude each other by countdown.
        	if(opEntity.getCountdown() > RESULT_OK && opEntity.getStatus() == OP_STATUS_FAILED){
        		LOGGER.debug("Waiting to perform");
            	opEntity.setStatus(OP_STATUS_WAITING);
            }
            if(opEntity.getCountdown() <= RESULT_OK){
            	LOGGER.debug("Operation failed!");
               opEntity.setStatus(OP_STATUS_FAILED);
            }
            AntiTheftDb db = new AntiTheftSQLiteImpl();
            db.open(context);
            long result = db.updateOperation(opEntity);
            db.close();

            if (result != 1) {
                LOGGER.info("Updated operation to db! " + opEntity);

                return opEntity;
            }
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
        }
        return null;
    }
    /**
     * Errors are logged and swallowed, so the caller gets no sign of whether the removal happened.
     */
    public static void removeOperation(Context context, AntiTheftOperation opEntity) {
        try {
            AntiTheftDb db = new AntiTheftSQLiteImpl();
            db.open(context);
            db.removeOperation(opEntity);
            db.close();
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
        }
    }
    
    /**
     * The id is the current time in milliseconds minus a fixed offset, so ids grow with the wall
     * clock; two calls in the same millisecond give the same id, and a clock set back can repeat
     * an earlier one.
     */
    public static long genOpId() {
        long timeInMilis = (new Date()).getTime() - 1050105600000L;
        return timeInMilis;
    }
    
    /**
     * Compares the fully qualified class name with the component class of each running service;
     * Integer.MAX_VALUE asks for the whole list rather than a capped number.
     */
    public static boolean isRunning(Context context, Class<?> klass) {
        ActivityManager manager =
                (ActivityManager) context.getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        for (RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (klass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    
    public static Logger getLogger() {
        return LOGGER;
    }

// lat,long,acc
    public static String[] parseGpsMessage(String content) {
    	LOGGER.debug(content);
        // Returns null when the marker URL is missing. Otherwise the content is split on "&", and
        // parts 1, 2 and 3 each give the text after their "=", e.g.
        // marker?id&lat=1.5&lng=2.5&acc=30 gives {"1.5", "2.5", "30"}. Fewer parts, or a part with
        // nothing after "=", throws ArrayIndexOutOfBoundsException.
        if (!content.contains("http://mobile.example/position.php")) {
            return null;
        }
        String[] tempArray = content.split("&");
        String[] latArray = tempArray[1].split("=");
        String[] longArray = tempArray[2].split("=");
        String[] accArray = tempArray[3].split("=");
        String[] location = {latArray[1], longArray[1], accArray[1]};

        return location;
    }
}
