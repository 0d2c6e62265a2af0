/*
 * Runs one of several background jobs chosen by taskId against a shared NetworkTimerProcessor,
 * whose preferences, backupManager and application context it reads and writes. Id 0 saves backup
 * data and any id outside 0 to 4 saves backup settings and lists, and both then ask the system
 * BackupManager for a backup. Id 1 rescans apps held in the blocked-app store, id 2 sends reports
 * in a fixed order with pauses, id 3 downloads rule, version and list updates, and id 4 delegates
 * to the processor. Ids 2 and 3 queue further tasks on the application's executor.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braverex.antivirus.AutoWarningActivity;
import com.braverex.core.AutoProtect;
import com.braverex.core.BkavApplication;
import com.braverex.core.NetworkTimerProcessor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class NetworkTimerTask implements Runnable {
    /**
     * Selects the switch branch in run; any value other than 0 to 4 takes the default backup
     * branch.
     */
    public final int taskId;
    /**
     * Shared state: run stores a BackupManager and fresh preferences on it, so later tasks built
     * on the same processor see these writes.
     */
    public final NetworkTimerProcessor processor;

    public NetworkTimerTask(NetworkTimerProcessor processor, int taskId) {
        this.taskId = taskId;
        this.processor = processor;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // Both stores are written before dataChanged below, so the backup the system
                // schedules reads the new state.
                AppUtils.saveBackupData(processor.getApplicationContext());
                BackupStore.storeData(processor.getApplicationContext());

                // The BackupManager is created on first use and kept on the processor, so later
                // backup tasks reuse it.
                if (processor.backupManager == null) {
                    Context context = processor.getApplicationContext();
                    processor.backupManager = new BackupManager(context);
                }
                processor.backupManager.dataChanged();
                break;
            case 1: {
                Context context = processor.getApplicationContext();
                BlockedAppStore BLOCKED_APP_STORE;
                // The BlockedAppStore singleton is created under the class lock, so two tasks
                // running this branch together build only one instance.
                synchronized (BlockedAppStore.class) {
                    if (BlockedAppStore.instance == null) {
                        BlockedAppStore.instance = new BlockedAppStore(context);
                    }
                    BLOCKED_APP_STORE = BlockedAppStore.instance;
                }
                if (BLOCKED_APP_STORE != null) {
                    ArrayList arrayList = BlockedAppStore.loadEntries();
                    // A null or empty list skips the scan, but the debug-log check after the loop
                    // still runs.
                    if (arrayList != null && arrayList.size() > 0) {
                        PackageManager pm = processor.getApplicationContext().getPackageManager();
                        for (int i = 0; i < arrayList.size(); i++) {
                            try {
                                String packageName = ((PackageEntry) arrayList.get(i)).packageName;
                                // getPackageInfo throws NameNotFoundException for a package that
                                // is no longer installed; the Exception catch below swallows it,
                                // the loop moves on, and the entry stays in the store.
                                // RuntimeExceptions are rethrown and end the whole task.
                                PackageInfo appInfo = pm.getPackageInfo(packageName, 0);
                                if (appInfo != null) {
                                    Context context2 = processor.getApplicationContext();
                                    // Cleared before each package so that a result left by the
                                    // previous package cannot be taken as this one's; with no
                                    // network it stays null, and the entry is kept for a later
                                    // run.
                                    ScanUtil.lastResult = null;
                                    if (ScanUtil.isNetworkAvailable(processor.getApplicationContext())) {
                                        // Runs only with a network. The scan runs on this thread,
                                        // so the lastResult check below sees its finished result.
                                        new TaskRunnable2(this, packageName, context2, 12).run();
                                    }
                                    if (ScanUtil.lastResult != null) {
                                        // Any non-null result, whatever its type, removes the
                                        // package from the store's package table, matched on the
                                        // column named in columns[1].
                                        BlockedAppStore.openDatabase();
                                        BlockedAppStore.database.delete("package",
                                                BlockedAppStore.columns[1] + "=?", new String[]{packageName});
                                        // Only malware types 5 and 6 raise the warning screen and
                                        // are logged; other results just drop the entry.
                                        if (ScanUtil.lastResult.malwareType == 6 || ScanUtil.lastResult.malwareType == 5) {
                                            Context context3 = processor.getApplicationContext();
                                            Intent intent = new Intent(context3, AutoWarningActivity.class);
                                            // NEW_TASK is required to start an activity from an
                                            // application context, and NO_HISTORY keeps the
                                            // warning out of the back stack once the user leaves
                                            // it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
                                            intent.putExtra("type", ScanUtil.lastResult.malwareType);
                                            intent.putExtra("application_name", appInfo.applicationInfo.loadLabel(pm));
                                            intent.putExtra("package_name", packageName);
                                            processor.getApplicationContext().startActivity(intent);

                                            ArrayList arrayList2 = new ArrayList();
                                            String name = appInfo.applicationInfo.loadLabel(pm).toString();
                                            int type8 = ScanUtil.lastResult.malwareType;
                                            String pack = appInfo.applicationInfo.packageName;
                                            String filePath = appInfo.applicationInfo.sourceDir;
                                            // The short hash of the APK at sourceDir is passed as
                                            // the ScanItem's third value.
                                            String versionName = ScanUtil.shortFileHash(filePath);
                                            arrayList2.add(new ScanItem(name, pack, versionName, type8));
                                            VirusDiaryHelper dbHelper = VirusDiaryHelper.getInstance(context2);
                                            // Returning here ends the whole task: remaining
                                            // packages are not scanned, and the debug log below is
                                            // skipped.
                                            if (dbHelper == null) {
                                                return;
                                            }
                                            long timeInMillis = Calendar.getInstance().getTimeInMillis();
                                            // Records one scan session stamped with the current
                                            // time and holding this single item.
                                            VirusDiaryHelper.insertSession(timeInMillis, 3,
                                                    arrayList2.size(), 100, arrayList2);
                                            MalwareDatabase malDb = MalwareDatabase.getInstance(context2);
                                            // This return also ends the task, after the session
                                            // has already been written.
                                            if (malDb == null) {
                                                return;
                                            }

                                            int result = ScanUtil.lastResult.malwareType;
                                            String filePath2 = appInfo.applicationInfo.sourceDir;
                                            String versionName2 = ScanUtil.shortFileHash(filePath2);
                                            MalwareDatabase.insertEntry(new MalwareRecord(name, result, 1, packageName, versionName2));
                                        }
                                    }
                                }
                            } catch (RuntimeException e) {
                                throw e;
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
                // A debug line is written only when the stored phone number contains one of these
                // four fixed strings; getHavePhoneNumber is read again for each test.
                if (processor.preferences.getHavePhoneNumber().contains("1200000001") || processor.preferences.getHavePhoneNumber().contains("1200000002") || processor.preferences.getHavePhoneNumber().contains("1200000003") || processor.preferences.getHavePhoneNumber().contains("900000004")) {
                    AppUtils2.writeDebugLog("Thuc hien request 6 tieng mot lan");
                }

                break;
            }
            case 2: {
                try {
                    // Reports go out in this fixed order with 10-second pauses between steps; if
                    // every step succeeds, the branch sleeps seven times, about 70 seconds in all,
                    // on the running thread.
                    NetworkTimerProcessor.sendDeviceInfo(processor.getApplicationContext());
                    Thread.sleep(10000);
                    NetworkTimerProcessor.sendAccountInfo(processor, processor.getApplicationContext());
                    processor.sendLicenseInfo(processor.getApplicationContext());
                    Thread.sleep(10000);
                    // Follow-up backup and rescan jobs are queued on the application's executor
                    // rather than run inline, so this sequence does not wait for them.
                    if (NetworkTimerProcessor.hasPendingTask) {
                        BkavApplication ka = (BkavApplication) processor.getApplication();
                        ka.executor.execute(new NetworkTimerTask(processor, 0));
                    }
                    if (NetworkTimerProcessor.pendingTaskCount > 0) {
                        BkavApplication ka = (BkavApplication) processor.getApplication();
                        ka.executor.execute(new NetworkTimerTask(processor, 1));
                    }

                    Thread.sleep(10000);
                    processor.getApplicationContext();
                    processor.sendStatistics();
                    Thread.sleep(10000);

                    // The daily report is posted only while avio is true and postDaily is still
                    // false; storing the returned flag means a failed post (false) is tried again
                    // on the next run, and a success stops further posts.
                    if (!processor.preferences.getBoolean("postDaily", false) && processor.preferences.getBoolean("avio", false)) {
                        boolean k = NetworkTimerProcessor.postDailyReport(processor);
                        processor.preferences.putBoolean("postDaily", k);
                    }
                    Thread.sleep(10000);
                    // The inner catch swallows any failure in the three image downloads, including
                    // an interrupt during the pauses between them, so those failures never reach
                    // the outer handlers.
                    try {
                        Context context = processor.getApplicationContext();
                        AdSchedulerHelper adSchedulerHelper = new AdSchedulerHelper(context);
                        adSchedulerHelper.downloadAdImageAsync(1);
                        Thread.sleep(10000);
                        adSchedulerHelper.downloadAdImageAsync(2);
                        Thread.sleep(10000);
                        adSchedulerHelper.downloadAdImageAsync(3);

                    } catch (Exception ignored) {

                    }
                } catch (InterruptedException e) {
                    // An interrupt during an earlier pause stops the remaining steps; any other
                    // Exception is swallowed by the next catch, with the same effect.
                    e.printStackTrace();
                } catch (Exception e) {
                }
                break;
            }
            case 3: {
                String postParam = "";
                try {
                    processor.preferences = AppPreferences.getInstance(processor.getApplicationContext());
                    // Builds a form-encoded body; for example, stored phone 0123, max rule 15 and
                    // language 0 give
                    // username=0123&id_spamlaw=15&usertype=2&language_id=0&api_version=1.
                    postParam = "username=" + URLEncoder.encode(processor.preferences.getHavePhoneNumber(), "utf-8");
                    postParam += "&id_spamlaw=" + URLEncoder.encode(Integer.toString(processor.preferences.getMaxRuleUpdated()), "utf-8");
                    postParam += "&usertype=" + URLEncoder.encode("2", "utf-8");
                    int languageCode = processor.preferences.getLanguage(0);
                    postParam += "&language_id=" + URLEncoder.encode(Integer.toString(languageCode), "utf-8");
                    postParam += "&api_version=1";
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported by Java, so this path is not expected; if it is
                    // taken, the request still goes out, with an empty body.
                    AppUtils2.writeDebugLog(e.getLocalizedMessage());
                    postParam = "";
                }
                // The server URL is decoded once into a shared static field and reused by later
                // runs.
                if (ApiUrls.serverUrl == null) {
                    ApiUrls.serverUrl = AppUtils.decode("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++TT+KHqIELZi");
                }
                String responseContent = AppUtils2.postVerifyRequest(processor.getApplicationContext(), ApiUrls.serverUrl, postParam);
                if (responseContent != null && responseContent.length() != 0) {
                    // The reply is split into sections on "@@", and each section is routed by its
                    // prefix; sections with no known prefix are ignored.
                    String[] arrResponse = responseContent.split("@@");
                    for (String strResponse : arrResponse) {
                        if (strResponse.startsWith("spamlaw:")) {
                            strResponse = strResponse.substring("spamlaw:".length());
                            DatabaseAdapter databaseAdapter = null;
                            try {
                                processor.preferences = AppPreferences.getInstance(processor.getApplicationContext());
                                // The stored rule counter is the starting point; it advances by
                                // one for each rule piece applied below and is saved afterwards,
                                // so the next request reports the new count.
                                int sPamLawMAXRULE = processor.preferences.getMaxRuleUpdated();
                                ArrayList<KeyValue> listKeyValue = NetworkTimerProcessor.parseKeyValues(strResponse);
                                int contentList;
                                for (int i = 0; i < listKeyValue.size(); i++) {
                                    KeyValue kv = (KeyValue) listKeyValue.get(i);
                                    String keyValue = kv.value;
                                    String key = kv.key;
                                    // Only the result key carries rules; other keys are skipped.
                                    if ("result".equalsIgnoreCase(key)) {
                                        // Rule entries are separated by "||"
                                        String[] arrKeyValue = keyValue.split("\\|\\|");
                                        // One adapter is opened for all pieces of this result and
                                        // closed after the word count is read.
                                        databaseAdapter = new DatabaseAdapter(processor.getApplicationContext());
                                        databaseAdapter.open2();
                                        for (int j = 0; j < arrKeyValue.length; j++) {
                                            // Empty pieces, such as those left by consecutive or
                                            // trailing separators, are skipped and do not advance
                                            // the counter.
                                            if (arrKeyValue[j].length() > 0) {
                                                // A piece such as x=20,y=5 is a setting, not a rule:
                                                // x sets AppUtils2.maxLength to 20, and y is parsed
                                                // only to check that it is a number. A malformed
                                                // piece is logged and ignored, and in neither case
                                                // does the counter advance.
                                                if (arrKeyValue[j].startsWith("x=") && arrKeyValue[j].contains(",y=")) {
                                                    try {
                                                        String[] xy = arrKeyValue[j].split(",");
                                                        AppUtils2.maxLength = Integer.parseInt(xy[0].substring("x=".length()));
                                                        Integer.parseInt(xy[1].substring("y=".length()));
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else {
                                                    // Every other piece counts as one rule; for example,
                                                    // three rules raise a counter of 15 to 18.
                                                    sPamLawMAXRULE++;
                                                    // The order of tests matters: --blacklist: must be
                                                    // tested before the shorter -- prefix, which it also
                                                    // starts with. Pieces starting with -- delete a call
                                                    // or SMS rule, blacklist: adds a call rule unless
                                                    // one is present, and any other piece adds an SMS
                                                    // rule unless present.
                                                    if (arrKeyValue[j].startsWith("--blacklist:")) {
                                                        String callNumber = arrKeyValue[j].substring("--blacklist:".length());
                                                        String[] phoneArr = new String[1];
                                                        phoneArr[0] = callNumber;
                                                        try {
                                                            ((SQLiteDatabase) databaseAdapter.database).delete("CallRule", "phoneNo = ?", phoneArr);
                                                        } catch (Exception e2) {
                                                            //ignore
                                                        }
                                                    } else if (arrKeyValue[j].startsWith("--")) {
                                                        String strSMSRule = arrKeyValue[j].substring("--".length());
                                                        String[] SMSRule = new String[1];
                                                        SMSRule[0] = strSMSRule;
                                                        try {
                                                            ((SQLiteDatabase) databaseAdapter.database).delete("SMSRule", "words = ?", SMSRule);

                                                        } catch (Exception e2) {
                                                            //ignore
                                                        }
                                                    } else if (arrKeyValue[j].startsWith("blacklist:")) {
                                                        if (!databaseAdapter.checkInCallRule(arrKeyValue[j].substring("blacklist:".length()))) {
                                                            databaseAdapter.addCallRule(arrKeyValue[j].substring("blacklist:".length()));
                                                        }
                                                    } else if (!databaseAdapter.checkInSmsRule(arrKeyValue[j])) {
                                                        databaseAdapter.addSmsRule(arrKeyValue[j]);
                                                    }
                                                    // Whatever kind of rule it was, the full piece,
                                                    // prefix included, is passed to deleteWord.
                                                    databaseAdapter.deleteWord(arrKeyValue[j]);
                                                }
                                            }
                                        }
                                        // The number of remaining words is saved as
                                        // number_contentlist; a null cursor leaves the old value.
                                        Cursor cs = databaseAdapter.getWords();
                                        if (cs != null) {
                                            contentList = cs.getCount();
                                            processor.preferences.putInt("number_contentlist", contentList);
                                            cs.close();
                                        }

                                        databaseAdapter.close2();
                                        // Persisted only after all pieces of this result have been
                                        // applied.
                                        processor.preferences.putInt("MAXRULEUPDATED", sPamLawMAXRULE);
                                        BkavApplication app = (BkavApplication) processor.getApplication();
                                        // Queues task 5, which takes the default branch, so a
                                        // settings and lists backup follows the rule changes.
                                        app.executor.execute(new NetworkTimerTask(processor, 5));
                                    }
                                }

                            } catch (RuntimeException ex) {
                                // Runtime failures propagate and end the task; other exceptions
                                // are dropped, and the finally block closes the adapter on every
                                // path out.
                                throw ex;
                            } catch (Exception ex) {
                                //ignore
                            } finally {
                                if (databaseAdapter != null) {
                                    databaseAdapter.close2();
                                }
                            }
                        } else {
                            if (strResponse.startsWith("version:")) {
                                strResponse = strResponse.substring("version:".length());
                                try {
                                    AppPreferences prefs = AppPreferences.getInstance(processor.getApplicationContext());
                                    ArrayList<KeyValue> listKeyValue = NetworkTimerProcessor.parseKeyValues(strResponse);
                                    for (int i = 0; i < listKeyValue.size(); i++) {
                                        KeyValue kv = (KeyValue) listKeyValue.get(i);
                                        String keyValue = kv.value;
                                        String key = kv.key;
                                        // Acts only when the server's version compares greater
                                        // than the app's own version string.
                                        if ("version".equalsIgnoreCase(key) && AppUtils2.compareVersions(keyValue, processor.getString(StringIds2.versionC)) > 0) {
                                            prefs.setLastTimeUpdate(AppUtils2.formatDate(new Date()));
                                            boolean isversion = prefs.getBoolean("HAVE_NEW_VERSION", false);
                                            // The flag and anchor time are set only the first time
                                            // a newer version is seen, so repeated checks keep the
                                            // original anchor; checkNewVersion still runs each
                                            // time.
                                            if (!isversion) {
                                                prefs.putLong("ANCHOR_TIME_FOR_UPDATE", System.currentTimeMillis());
                                                prefs.putBoolean("HAVE_NEW_VERSION", true);
                                            }
                                            AutoProtect.checkNewVersion(processor.getApplicationContext());
                                        }
                                    }
                                } catch (RuntimeException ex) {
                                    throw ex;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else if (strResponse.startsWith("securitynotify:")) {
                                strResponse = strResponse.substring("securitynotify:".length());
                                // Whatever follows the prefix is handed over unparsed.
                                AutoProtect.saveSecurityNotifyConfig(strResponse);

                            } else if (strResponse.startsWith("heudb_version:")) {
                                HeuristicsDatabaseHelper dbHelper = HeuristicsDatabaseHelper.getInstance(processor.getApplicationContext());
                                // Unlike the other sections, this one is passed with its
                                // heudb_version: prefix still attached; nothing happens if the
                                // helper is unavailable.
                                if (dbHelper != null) dbHelper.updateDatabase2(processor.getApplicationContext(), strResponse);
                            }
                        }
                    }
                }
                // A second request with an empty body fetches the white list; it runs even when
                // the first reply was empty or missing.
                String PARAM_URL = AppUtils.decode("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++btUhyeEK8W1n4er8U7CrIF0PDwQrAYydw==");
                responseContent = AppUtils2.postVerifyRequest(processor.getApplicationContext(), PARAM_URL, "");
                if (!(responseContent == null || responseContent.length() == 0)) {
                    // Everything after the first 23 characters of a non-empty reply is stored as
                    // SERVER_WHITE_LIST.
                    PreferenceStore.getInstance(processor.getApplicationContext()).putString3("SERVER_WHITE_LIST", responseContent.substring(23));
                }
                // Runs on every pass through this branch, whether or not either request returned
                // data.
                AnimationBase.reload(processor.getApplicationContext());
                break;
            }
            case 4:
                NetworkTimerProcessor.runScheduledCheck(processor);
                break;
            default:
                // Reached by any id other than 0 to 4, such as the 5 queued after a rule update;
                // it saves settings and lists where id 0 saves data, then notifies the backup
                // manager in the same way.
                AppUtils.saveBackupSettings(processor.getApplicationContext());
                AppUtils.saveBackupLists(processor.getApplicationContext());
                BackupStore.storeSettings(processor.getApplicationContext());
                BackupStore.storeLists(processor.getApplicationContext());
                if (processor.backupManager == null) {
                    Context context = processor.getApplicationContext();
                    processor.backupManager = new BackupManager(context);
                }
                processor.backupManager.dataChanged();
                break;
        }
    }
}
