/*
 * Runs one background startup job for a BMSActivity, chosen by the mode given to the constructor
 * and switched on in run(). The modes cover creating and copying databases, moving safe-box
 * folders on internal storage, setting the shared initialized flag after a delay, a usage report,
 * an account check with a server, background sync, and importing block lists from a content
 * provider. Any other mode logs device and app details and then copies the database. The account
 * check hands its result back to the activity's Handler through sendMessage, after parsing the
 * reply with parseKeyValues.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.braverex.core.BkavApplication;
import com.braverex.setup.WelcomeSony;
import com.braverex.ui.activity.BMSActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public final class StartupTask implements Runnable {

	/**
	 * Chooses the job run() performs; it is fixed once the object is built.
	 */
	public final int mode;
	/**
	 * Supplies the application context, the preferences, the message handler and copyDatabase to
	 * the jobs.
	 */
	public final BMSActivity activity;

	public StartupTask(final BMSActivity activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	/**
	 * Several cases sleep for minutes before doing their work, so run() blocks whatever thread
	 * calls it for that long.
	 */
	@Override
	public void run() {
		switch (this.mode) {
		case 0:
			AppUtils.initDatabase(activity.getApplicationContext(),
					"virus_diary.db");
			AppUtils.initDatabase(activity.getApplicationContext(),
					"ignoreapps.db");

			break;

		case 1:

			try {
				// 20000 ms is 20 seconds; an interrupt only prints the trace, and the copy still
				// runs afterwards.
				Thread.sleep(20000);
			} catch (InterruptedException e1) {

				e1.printStackTrace();
			}

			activity.copyDatabase();

			break;

		case 2:

			// move internal to internal
			final StorageVolume volumeSdCard = AppUtils.getStorage(
					activity.getApplicationContext(), "internal_SDCard");

			// getStorage can return null, and then nothing is moved; otherwise both old folders,
			// with and without the leading dot, are moved one after the other into the same
			// destination.
			if (volumeSdCard != null) {
				File safeBoxFolder = new File(volumeSdCard.getPath()
						+ "/.AcmeSafeBox/.Acme");

				AppUtils.moveFolder(new File(volumeSdCard.getPath()
						+ "/SafeBoxBMS/.Acme"),
						"/SafeBoxBMS/", safeBoxFolder);

				AppUtils.moveFolder(new File(volumeSdCard.getPath()
						+ "/.SafeBoxBMS/.Acme"),
						"/.SafeBoxBMS/", safeBoxFolder);
			}
			break;

		case 3:

			try {
				// 180000 ms is three minutes; the flag is set after the wait even if the sleep is
				// interrupted.
				Thread.sleep(180000);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			BkavApplication.initialized = true;
			break;

		case 4:

			try {
				// Same three-minute wait and flag as the case above.
				Thread.sleep(180000);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			BkavApplication.initialized = true;
			break;

		case 5:
			// report whether the notification listener and accessibility service were started
			try {
				// 300000 ms is five minutes; the sleep sits inside the try, so an interrupt skips
				// the report, but the flag below is still set.
				Thread.sleep(300000);
				CallSmsRuleDb reportDb = new CallSmsRuleDb(
						activity.getApplicationContext());
				reportDb.open2();
				// && binds tighter than ||, so status 0 is recorded when the listener was never
				// marked started and is not enabled now, or when the accessibility flag is false;
				// e.g. listener flag false, listener enabled, accessibility flag true gives status
				// 1.
				if (!activity.preferences.getBoolean("NOTIFICATION_LISTENER_STARTED", false)
						&& !AppUtils2.isNotificationListenerEnabled(activity.getApplicationContext())
						|| !activity.preferences.getBoolean("BMS_ACCESSIBILITY_STARTED", false)) {
					// Report type 7 stores status 0 or 1, the current time in milliseconds and the
					// username.
					reportDb.addReport(7, 0, new Date().getTime(),
							activity.preferences.getUsername());
					AppUtils2.writeDebugLog("report OTT cancel");
				} else {
					reportDb.addReport(7, 1, new Date().getTime(),
							activity.preferences.getUsername());
					AppUtils2.writeDebugLog("report OTT ok");
				}
				reportDb.close2();
			} catch (Exception e) {
				e.printStackTrace();
			}

			BkavApplication.initialized = true;
			break;

		case 6:
			// verify the account with the server and pass the result to the activity's handler
			try {
				// The username is URL-encoded as UTF-8, so characters such as spaces and & cannot
				// split the form body.
				String encoded = URLEncoder.encode(
						activity.preferences.getUsername(),
						"utf-8");

				activity.getApplicationContext();
				int callCount = AppUtils2.callCount;

				String extra = "&api_version=1";

				// The extra text is URL-encoded before it is appended, so it arrives as
				// %26api_version%3D1 directly after the key value.
				String post = "username=" + encoded + "&imei=" + URLEncoder.encode("", "utf-8")+ "&key=" + URLEncoder.encode(WelcomeSony.eulaUrlCache, "utf-8") + URLEncoder.encode(extra,"utf-8");

				// The server address is decoded only while the static field is null, and later
				// runs reuse the cached value.
				if (ApiUrls.verifyUrl == null)
					ApiUrls.verifyUrl = AppUtils.decode("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM3v+jw+cFX1PBwIxREcrlEo=");
				String server = ApiUrls.verifyUrl;
				String result = AppUtils2.postVerifyRequest(
						activity.getApplicationContext(),
						server, post);

				final Handler h = activity.messageHandler;

                // A null reply or one with no key:value lines sends "-1". Otherwise one message is
                // sent per line whose key is "result", ignoring case, so two such lines send two
                // messages and none sends nothing.
                if (result != null) {
					ArrayList<KeyValue> lstp = parseKeyValues(result);

					if (lstp.isEmpty()) {
						sendMessage("-1", h);
					} else {

						for (int i = 0; i < lstp.size(); i++) {
							KeyValue kv = lstp.get(i);
							if ("result".equalsIgnoreCase(kv.key)) {
								final String out = kv.value;
								sendMessage(out, h);
							}
                        }
					}


				} else {
                    sendMessage("-1", h);
				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

			break;

		case 7:
			AppUtils2.startBackgroundSync(activity
					.getApplicationContext());

			break;

		case 8:
			activity.copyDatabase();
			break;

		case 9:

			// import the block lists from the antispam provider
			Context con = activity.getApplicationContext();
			boolean firstRun = BMSActivity.isFirstLaunch;

			try {
				final String BLACK_LIST = "black_list";
				final String NAME = "name";
				final String PHONE = "phone";
				final String TYPE_BLOCK = "type_block";
				final String WHITE_LIST = "white_list";
				final String TIME_BLOCK = "time_block";
				final String DAY_BLOCK = "day_block";
				final String NAME_RULE = "name_rule";
				final String BLOCK_CONTENT = "block_content";
				final String WORD = "word";

				ContentResolver cr = con.getContentResolver();
				Uri myUri;
				// Four URIs on one provider authority, one per table: black list, white list,
				// block words and time rules.
				myUri = Uri.parse("content"
						+"://" + "com.acme.antispam.provider"
						+"/" + BLACK_LIST);

				Uri myUriWhite;
				myUriWhite = Uri.parse("content"
						+"://" + "com.acme.antispam.provider"
						+"/" + WHITE_LIST);
				Uri myUriContent;
				myUriContent = Uri.parse("content"
						+"://" + "com.acme.antispam.provider"
						+"/" + BLOCK_CONTENT);
				Uri myUriRules;
				myUriRules = Uri.parse("content"
						+"://" + "com.acme.antispam.provider"
						+"/" + TIME_BLOCK);

				String[] selectionBlack = new String[] { NAME, PHONE, TYPE_BLOCK };
				CallSmsRuleDb calldb = new CallSmsRuleDb(activity);
				calldb.open2();
				Cursor cB = cr.query(myUri, selectionBlack, null, null, null);

				// A null or empty cursor skips that table. After each row is added, the whole
				// nhcBlacklist table is counted again and stored, so the saved count ends at the
				// table size after the last row.
				if (cB != null && cB.getCount() > 0) {
					cB.moveToFirst();

					while (!cB.isAfterLast()) {
						String name = cB.getString(0);
						String mobile = cB.getString(1);
						int type = cB.getInt(2);
						calldb.addBlacklist(type, mobile, name);
						FilterSettings c = FilterSettings.getInstance(con);
						int bkavCount = calldb
								.countTable("nhcBlacklist");
						c.setBlacklistCount(bkavCount);

						cB.moveToNext();
					}
					cB.close();
				}

				String[] selection2 = new String[] { NAME, PHONE, TYPE_BLOCK };
				Cursor cW = cr.query(myUriWhite, selection2, null, null, null);

				// Same pattern for the white list, with its own table count.
				if (cW != null && cW.getCount() > 0) {
					cW.moveToFirst();
					while (!cW.isAfterLast()) {
						String name = cW.getString(0);
						String mobile = cW.getString(1);
						int type = cW.getInt(2);
						calldb.addWhitelist(type, mobile, name);
						FilterSettings c = FilterSettings.getInstance(con);
						int whiteCount = calldb
								.countTable("nhcWhitelist");
						c.setWhitelistCount(whiteCount);
						cW.moveToNext();
					}

					cW.close();
				}

				// Only the word column is read from the block-content table.
				Cursor cC1 = cr.query(myUriContent, new String[] { WORD }, null,
						null, null);

				if (cC1 != null && cC1.getCount() > 0) {
					cC1.moveToFirst();
					while (!cC1.isAfterLast()) {
						String word = cC1.getString(0);
						calldb.addWord(word);
						FilterSettings c = FilterSettings
								.getInstance(con);
						int wordCount = calldb
								.countTable("nhcWords");
						c.setContentListCount(wordCount);
						cC1.moveToNext();
					}
					cC1.close();
				}

				// The getInt indices below follow this column order: 0 name, 1 day, 2 start, 3
				// end, 4 type.
				String[] selectionTime = new String[] { NAME_RULE, DAY_BLOCK,
						"time_start", "time_end", "type_block" };
				Cursor cT = cr
						.query(myUriRules, selectionTime, null, null, null);

				if (cT != null && cT.getCount() > 0) {
					cT.moveToFirst();
					while (!cT.isAfterLast()) {
						String name = cT.getString(0);
						int day = cT.getInt(1);
						int start = cT.getInt(2);
						int end = cT.getInt(3);
						int type = cT.getInt(4);

						calldb.addTimesBlock(name, day, start,
								end, type);

						FilterSettings c = FilterSettings
								.getInstance(con);
						// Rules are counted with countTimesBlock rather than countTable.
						int countTimesBlock = calldb.countTimesBlock();
						c.setRuleCount(countTimesBlock);
						cT.moveToNext();
					}
					cT.close();
				}

			} catch (Exception e) {
                e.printStackTrace();
            }
			break;

		default:
			// Reached for any mode outside 0 to 9.
			final Context context = activity.getApplicationContext();
			int callCount = AppUtils2.callCount;

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			AppUtils2.writeDebugLog("DeviceId:");

			// Device details are logged only when READ_PHONE_STATE is granted; the database copy
			// at the end runs either way.
			if (ContextCompat.checkSelfPermission(context,
					Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				AppUtils2.writeDebugLog("DeviceSoftwareVersion:"
						+ tm.getDeviceSoftwareVersion());
				AppUtils2.writeDebugLog("OS version:"
						+ android.os.Build.VERSION.SDK_INT);
				AppUtils2.writeDebugLog("MODEL:" + android.os.Build.MODEL);
				AppUtils2.writeDebugLog("CODENAME:"
						+ Build.VERSION.CODENAME);

				String value = null;
				BufferedReader bufferedReader = null;
				try {
					// Only the first line of the getprop output is kept; an IOException leaves
					// value null, which is logged as "ROM:null".
					Process process = Runtime.getRuntime().exec(
							"getprop ro.modversion");

					bufferedReader = new BufferedReader(new InputStreamReader(
							process.getInputStream()), 1024);

					value = bufferedReader.readLine();
				} catch (IOException e) {
					value = null;
				} finally {
					if (bufferedReader != null) {
						try {
							bufferedReader.close();
						} catch (IOException e) {
						}
					}
				}

				AppUtils2.writeDebugLog("ROM:" + value);

				AppUtils2.writeDebugLog("BMS Version:"
						+ context
								.getString(StringIds2.versionC));

				// get list phone registered receiver to read sms
				StringBuilder senders = new StringBuilder("");
				// Holds the text built so far; an app whose label already appears in it is not
				// appended again, so an app registered for both SMS actions is logged once.
				String pkgAppsStr = "";
				Intent filter = new Intent(
						"android.provider.Telephony.SMS_RECEIVED");
				PackageManager pManager = context.getPackageManager();

				final List<ResolveInfo> listReceivers = pManager
						.queryBroadcastReceivers(filter, 0);
				for (ResolveInfo resolveInfo : listReceivers) {
					// Iteration stops at the first receiver belonging to this app's own package,
					// so receivers listed after it are not logged.
					if (resolveInfo.activityInfo.packageName.equals(context
							.getApplicationContext().getPackageName())) {
						break;
					}

					String appName = resolveInfo.activityInfo.loadLabel(pManager)
							.toString();
					if (!pkgAppsStr.contains(appName)) {
						senders.append(appName);
						senders.append(" - ");
						senders.append(resolveInfo.activityInfo.packageName);
						senders.append("; ");

						pkgAppsStr = senders.toString();
					}
				}

				Intent filterDeliver = new Intent(
						"android.provider.Telephony.SMS_DELIVER");
				final List<ResolveInfo> listReceiversDeliver = pManager
						.queryBroadcastReceivers(filterDeliver, 0);
				// pkgAppsStr carries over from the first list, so apps already logged for
				// SMS_RECEIVED are skipped here.
				for (ResolveInfo resolveInfo : listReceiversDeliver) {
					if (resolveInfo.activityInfo.packageName.equals(context
							.getApplicationContext().getPackageName())) {
						break;
					}

					String appName = resolveInfo.activityInfo.loadLabel(pManager)
							.toString();
					if (!pkgAppsStr.contains(appName)) {
						senders.append(appName);
						senders.append(" - ");
						senders.append(resolveInfo.activityInfo.packageName);
						senders.append("; ");

						pkgAppsStr = senders.toString();
					}
				}

				AppUtils2
						.writeDebugLog("SMS Receiver:" + pkgAppsStr);

				StringBuilder killAppStr = new StringBuilder("");
				String permissions[] = null;

				// Non-system apps other than the one with the excluded label are listed when they
				// request either process-killing permission; the inner break adds each app at most
				// once.
				List<PackageInfo> packages = pManager
						.getInstalledPackages(PackageManager.GET_PERMISSIONS);
				for (PackageInfo packageInfo : packages) {
					ApplicationInfo applicationInfo = packageInfo.applicationInfo;
					if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
						continue;
					}
					if (applicationInfo.loadLabel(pManager).toString()
							.equals("Acme Phone Guard")) {
						continue;
					}

					permissions = packageInfo.requestedPermissions;
					if (permissions != null) {
						for (int i = 0; i < permissions.length; i++) {
							if (permissions[i]
									.equals("android.permission.KILL_BACKGROUND_PROCESSES")
									|| permissions[i]
											.equals("android.permission.RESTART_PACKAGES")) {
								killAppStr
										.append(packageInfo.applicationInfo
												.loadLabel(pManager).toString());
								killAppStr.append("; ");
								break;
							}
						}
					}
				}
				AppUtils2.writeDebugLog("Kill process:" + killAppStr.toString());
			}

			activity.copyDatabase();

			break;
		}
	}


    /**
     * Puts the text under the bundle key "data" in a new Message and queues it on h, so the
     * handler processes it on its own thread.
     */
    private void sendMessage(String out, Handler h) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("data", out);
        msg.setData(bundle);
        h.sendMessage(msg);
    }

    /**
     * Splits the text on newlines, then each line on colons. StringTokenizer drops empty tokens,
     * so only lines with exactly two non-empty pieces are kept: "result:1" and "::result:1" both
     * give (result, 1), while "a:b:c" or "text" are skipped. Empty input returns an empty list.
     */
    public static ArrayList<KeyValue> parseKeyValues(String postString){
		ArrayList<KeyValue> ret = new ArrayList<>();

		StringTokenizer lines = new StringTokenizer(postString, "\n");
		while(lines.hasMoreElements()){
			String line = lines.nextToken();
			StringTokenizer pair = new StringTokenizer(line, ":");
			KeyValue kv = null;
			if(pair.countTokens() == 2){
				kv = new KeyValue(pair.nextToken(), pair.nextToken());
			}
			if(kv != null){
				ret.add(kv);
			}
		}
		return ret;
	}
}
