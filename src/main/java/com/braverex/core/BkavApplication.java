/*
 * Application subclass that creates the shared four-thread executor and the anti-theft receiver.
 * In onCreate it resets a set of build flags in AppPreferences, wires local, screen and
 * connectivity receivers, registers a network callback and broadcasts the current connection
 * state. Other components reach the executor through getApplication(), as the accessibility
 * service does. syncLegacyData is a separate static routine: it walks the call/SMS rule tables,
 * imports contacts from another installed package's content provider into the whitelist, and reads
 * a raw resource.
 */
package com.braverex.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;

import com.braverex.mobile.bms.batman.AntiTheftReceiver;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.receiver.ConnectivityReceiver;
import com.braverex.receiver.ManualScreenOnReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BaseContextHelper;
import unnamed.CallSmsRuleDb;
import unnamed.CrashHandler;
import unnamed.DeviceFingerprint;
import unnamed.LocalBroadcastHelper;
import unnamed.NetworkChangeCallback;
import unnamed.NetworkStateNotifier;
import unnamed.NotificationBuilderCompat;
import unnamed.PostTask;
import unnamed.RawIds;
import unnamed.SpamFilter;
import unnamed.TrimMemoryListener;

@SuppressWarnings("deprecation")
public class BkavApplication extends Application {

	//region Static Fields
	public static Context appContext;
	public static boolean initialized = false;
	//endregion

	public final AntiTheftReceiver antiTheftReceiver;
	/**
	 * Fixed pool of four threads, created with the application object; tasks such as PostTask are
	 * queued here.
	 */
	public final ExecutorService executor;

	//region Constructor
	public BkavApplication() {
		new ArrayList<>();
		executor = Executors.newFixedThreadPool(4);
		antiTheftReceiver = new AntiTheftReceiver();
	}
	//endregion

	//region Utility Methods
	public static void syncLegacyData(Context context) {
		// A CallSmsRuleDb handle is opened, read and closed; the whitelist pass then opens a fresh
		// handle.
		CallSmsRuleDb rulesDatabase = new CallSmsRuleDb(context);
		
		rulesDatabase.open2();
		
		Cursor ruleCursor = rulesDatabase.getBlacklist();
		
		if (ruleCursor != null) {
			while (ruleCursor.moveToNext()) {
				// A row matches only when column 2 is 2 or 3 and column 0 is longer than four
				// characters; for example, a five-character value of type 3 matches, while a
				// four-character one does not.
				if (((ruleCursor.getInt(2) == 2) 
						|| (ruleCursor.getInt(2) == 3))
						&& (ruleCursor.getString(0).length() > 4)) {
					ruleCursor.getString(0);
				}
			}
			ruleCursor.close();
		}
		
		ruleCursor = rulesDatabase.getCallRules();
		// do/while(false) runs once and lets break skip the loop when getCallRules returns null.
		do {
			if (ruleCursor == null) {
				break;
			}
			
			while (ruleCursor.moveToNext()) {
				if (ruleCursor.getString(0).length() <= 4) {
					continue;
				}
				ruleCursor.getString(0);
			}
			ruleCursor.close();
		} while (false);
		
		rulesDatabase.close2();
		
		rulesDatabase = new CallSmsRuleDb(context);
		rulesDatabase.open2();
		
		ruleCursor = rulesDatabase.getWhitelist();
		
		if (ruleCursor != null) {
			while (ruleCursor.moveToNext()) {
				// Each whitelist value in column 0 is passed through toNationalNumber with the
				// context.
				AppUtils2.toNationalNumber(context, ruleCursor.getString(0));
			}
			ruleCursor.close();
		}
		
		rulesDatabase.close2();
		
		new ArrayList<>();
		SpamFilter.loadRuleList(context);
		
		// A third handle receives the imported contacts; it is closed after the try, since the
		// catch below swallows every exception from the import.
		CallSmsRuleDb contactDb = new CallSmsRuleDb(context);

        try {
            PackageManager packageManager = context.getPackageManager();

            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                // Every installed package is scanned, and the contacts are queried only when a
                // package with this exact name is present.
                if (packageInfo.packageName.equals("bkav.bpb.main")) {
                    Cursor cursor = context.getContentResolver().query(
                            Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"), null, null, null, null);

                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            String address = cursor
                                    .getString(cursor.getColumnIndex("address"));
                            // Addresses of six characters or fewer are skipped. For "0912345678",
                            // the last six, "345678", become "876543", so "0912876543" is
                            // whitelisted.
                            if (address.length() > 6) {
                                // the last six characters are stored reversed
                                String formattedAddress = address.substring(0, address.length() - 6)
                                        + new StringBuilder(address.substring(
                                                address.length() - 6)).reverse().toString();
                                // Stored with 0 as the first argument and an empty string as the
                                // third.
                                contactDb.addWhitelist(0, formattedAddress, "");
                            }
                            cursor.moveToNext();
                        }

                        cursor.close();
                    }
                }
            }
        } catch (Exception ignored) {
        }

		contactDb.close2();

		InputStream localInputStream = context.getResources().openRawResource(RawIds.brand_names);
		try {
			// available() sizes the buffer for a single read; the bytes become a String in the
			// platform default charset, which is passed to AppUtils.decode.
			byte[] arrayOfByte = new byte[localInputStream.available()];
			localInputStream.read(arrayOfByte);

			String brandNamesString = new String(arrayOfByte);
			AppUtils.decode(brandNamesString);
		} catch (IOException ignored) {
		}
	}
	//endregion

	//region Lifecycle Methods
	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before onCreate, so BaseContextHelper.install is applied as soon as the base
		// context exists.
		BaseContextHelper.install(this);
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		// appContext is assigned only when it is still null, so the first value stays for the life
		// of the process.
		if (appContext == null) {
			appContext = getApplicationContext();
		}
		
		AppPreferences preferences = AppPreferences.getInstance(getApplicationContext());
		// Every build flag is written as false on each start, so values stored by earlier runs do
		// not survive onCreate.
		preferences.putBoolean("build_antitheft", false);
        preferences.putBoolean("build_backup_log", false);
        preferences.putBoolean("build_bphone", false);
        preferences.putBoolean("build_mobifone", false);
        preferences.putBoolean("build_call_log", false);
        preferences.putBoolean("build_sms_log", false);
		preferences.putBoolean("build_cooperate", false);
        preferences.putBoolean("build_dai_ly", false);
        preferences.putBoolean("build_fpt", false);
        preferences.putBoolean("build_fpt_3_in_1", false);
        preferences.putBoolean("build_global", false);
        preferences.putBoolean("build_setup_log", false);
        preferences.putBoolean("build_sms_collecter", false);
        preferences.putBoolean("build_sony", false);
        preferences.putBoolean("build_viettel", false);
		preferences.putBoolean("build_virus_log", false);
        preferences.putBoolean("build_log", false);
		
		// Logger output is switched off for the process.
		Logger.isEnableLog = false;
		
		LocalBroadcastHelper manager = LocalBroadcastHelper.getInstance(this);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.braverex.backup.action.BACKUP_COMPLETE");
		filter.addAction("com.braverex.mobile.bms.batman.action.FIRST_LAUNCH");
		filter.addAction("com.braverex.mobile.bms.batman.action.SCREEN_ON");
		filter.addAction("com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED");
		filter.addAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
		// Registered through the local broadcast helper, so only the app's own broadcasts reach
		// the anti-theft receiver.
		manager.registerReceiver(antiTheftReceiver, filter);

		Intent firstLaunchIntent = new Intent("com.braverex.mobile.bms.batman.action.FIRST_LAUNCH");
		// Sent only after the filter is registered, so the anti-theft receiver gets this
		// first-launch event.
		manager.sendBroadcast(firstLaunchIntent);

		// Queued on the shared executor and run in the background after onCreate returns.
		PostTask task = new PostTask(this, 5);
		executor.execute(task);

		int defaultValue = DeviceFingerprint.DEFAULT_VALUE;
		
		IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_ON");
		screenFilter.addAction("android.intent.action.SCREEN_OFF");
		screenFilter.addAction("android.intent.action.USER_PRESENT");
		// Maximum priority puts this receiver first among receivers ordered by priority.
		screenFilter.setPriority(Integer.MAX_VALUE);

		// From API 34 the export state must be declared; exported lets the system's screen
		// broadcasts reach the receiver. Older versions use the two-argument form.
		if (Build.VERSION.SDK_INT > 33) {
			registerReceiver(new ManualScreenOnReceiver(), screenFilter, Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(new ManualScreenOnReceiver(), screenFilter);
		}
		
		// CrashHandler replaces the default uncaught-exception handler only when getBuildLog
		// returns true.
		if (AppPreferences.getInstance(getApplicationContext()).getBuildLog(false)) {
			Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		}
		
		// The notifier is created once per process and reused after that.
		if (NetworkStateNotifier.instance == null) {
			NetworkStateNotifier.instance = new NetworkStateNotifier(16);
		}
		
		NetworkStateNotifier notifier = NetworkStateNotifier.instance;
		Context context = getApplicationContext();

		ConnectivityReceiver receiver = new ConnectivityReceiver();

		IntentFilter connectivityIntentFilter = new IntentFilter("com.braverex.bms.action.CONNECTIVITY_CHANGE");
		// From API 34 registration goes through NotificationBuilderCompat.registerReceiver;
		// earlier versions use the plain call.
		if (Build.VERSION.SDK_INT > 33) {
			NotificationBuilderCompat.registerReceiver(context, receiver, connectivityIntentFilter);
		} else {
			context.registerReceiver(receiver, connectivityIntentFilter);
		}

		// The ConnectivityManager and the callback below are both kept on the shared notifier.
		notifier.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");

		NetworkRequest.Builder builder = new NetworkRequest.Builder();
		// The request is built with no extra settings, and network changes are delivered to
		// NetworkChangeCallback.
		notifier.networkCallback = new NetworkChangeCallback(context, notifier);

		((ConnectivityManager) notifier.connectivityManager).registerNetworkCallback(builder.build(),
                (ConnectivityManager.NetworkCallback) notifier.networkCallback);

		context = getApplicationContext();

		NetworkInfo info = ((ConnectivityManager) context.getSystemService("connectivity"))
                .getActiveNetworkInfo();
		
		// A network that is still connecting counts as connected. Broadcasting the state once here
		// gives receivers a value without waiting for the first change.
		boolean bool = (info != null) && (info.isConnectedOrConnecting());
		if (bool) {
			context.sendBroadcast(NetworkStateNotifier.buildStateIntent(true));
		} else {
			context.sendBroadcast(NetworkStateNotifier.buildStateIntent(false));
		}

		// Memory-trim callbacks are delivered to TrimMemoryListener.
		TrimMemoryListener listener = new TrimMemoryListener(this);
		registerComponentCallbacks(listener);
	}
	//endregion
	}
