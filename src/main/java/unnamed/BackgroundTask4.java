/*
 * Runs one of several background jobs on its own thread, chosen by the task type fixed at
 * construction, with the payload cast to whatever that job needs. Type 0 writes selected backup
 * files for a BackupFragment. Type 1 posts a license check for the stored phone number and updates
 * expiry preferences. Type 2 posts a login with a hashed password and reports the outcome to the
 * task's handler. Any other type, including 3 from the map constructor, sends the map as query
 * parameters in a GET ping. The login and license jobs share a line-based key:value parser, and
 * both store their endpoint URL in a static ApiUrls field on first use.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public final class BackgroundTask4 extends Thread {
    /**
     * Its runtime type must match taskType: BackupFragment for 0, Context for 1, PasswordCheckTask
     * for 2, and a Map of strings for any other value. run casts it without checking.
     */
    public final Object payload;

    public final int taskType;

    public BackgroundTask4(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    /**
     * Type 3 has no case of its own in run, so this constructor always leads to the default ping
     * branch.
     */
    public BackgroundTask4(HashMap<String, String> params) {
        this.taskType = 3;
        this.payload = params;
    }

    /**
     * Splits one line on ':' and returns null unless it yields exactly two tokens; both switch
     * branches do the same. StringTokenizer skips empty tokens, so "result:1" gives (result, 1)
     * and "a::b" gives (a, b). A line such as "a:b:c", "key:" or one without ':' gives null, so
     * values containing a colon are dropped.
     */
    public final KeyValue parsePair(String line) {
        int i = this.taskType;
        KeyValue keyValue = null;
        switch (i) {
            default: {
                StringTokenizer stringTokenizer = new StringTokenizer(line, ":");
                return stringTokenizer.countTokens() == 2
                        ? new KeyValue(stringTokenizer.nextToken(), stringTokenizer.nextToken())
                        : keyValue;
            }
            case 1: {
                StringTokenizer stringTokenizer = new StringTokenizer(line, ":");
                return stringTokenizer.countTokens() == 2
                        ? new KeyValue(stringTokenizer.nextToken(), stringTokenizer.nextToken())
                        : keyValue;
            }
        }
    }

    /**
     * Splits the text on newlines, parses each line with parsePair and keeps only the non-null
     * pairs, in order. Empty or malformed input yields an empty list, never null.
     */
    public final ArrayList<KeyValue> parsePairs(String text) {
        switch (this.taskType) {
            default: {
                ArrayList<KeyValue> arrayList = new ArrayList<>();
                StringTokenizer stringTokenizer = new StringTokenizer(text, "\n");
                while (stringTokenizer.hasMoreElements()) {
                    KeyValue keyValue = parsePair(stringTokenizer.nextToken());
                    if (keyValue != null)
                        arrayList.add(keyValue);
                }
                return arrayList;
            }
            case 1: {
                ArrayList<KeyValue> arrayList = new ArrayList<>();
                StringTokenizer stringTokenizer = new StringTokenizer(text, "\n");
                while (stringTokenizer.hasMoreElements()) {
                    KeyValue keyValue = parsePair(stringTokenizer.nextToken());
                    if (keyValue != null)
                        arrayList.add(keyValue);
                }
                return arrayList;
            }
        }
    }

    @Override
    public final void run() {
        String body = "";
        Object object = this.payload;
        int i = this.taskType;
        switch (i) {
            default: {
                // Every key and value must be a String, or a ClassCastException escapes before the
                // request's try block.
                Map map = (Map) object;
                // Each map entry is appended as an encoded query parameter after the fixed id
                // parameter.
                Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                for (String key : (Set<String>) map.keySet())
                    builder.appendQueryParameter(key, (String) map.get(key));
                String url = builder.build().toString();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // getResponseCode sends the GET request. The body is never read, and the
                        // code is only compared with the 2xx range.
                        int responseCode = connection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            int capacity = String.valueOf(url).length() + 65;
                            new StringBuilder(capacity);
                        }
                    } finally {
                        // Disconnecting in finally releases the connection whether the status
                        // check succeeds or throws.
                        connection.disconnect();
                    }
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    // Request failures end the thread quietly, so nothing learns whether the ping
                    // arrived.
                    int capacity = StringUtils.lengthPlus(indexOutOfBoundsException.getMessage(), StringUtils.lengthPlus(url, 32));
                    new StringBuilder(capacity);
                } catch (IOException | RuntimeException exception) {
                    int capacity = StringUtils.lengthPlus(exception.getMessage(), StringUtils.lengthPlus(url, 27));
                    new StringBuilder(capacity);
                }
                return;
            }
            case 2: {
                PasswordCheckTask task = (PasswordCheckTask) object;
                try {
                    // The password is wrapped in fixed prefix and suffix strings before hashing,
                    // and only the MD5 hex digest of that text, URL-encoded, goes into the body.
                    String saltedPassword = "<salt_prefix>" + task.password + "<salt_suffix>";
                    // The username is replaced by the phone number saved in preferences, whatever
                    // the task held before.
                    task.username = AppPreferences.getInstance(task.context).getHavePhoneNumber();
                    try {
                        String str1 = "username=" + URLEncoder.encode(task.username, "utf-8");
                        String str = "&password=" + URLEncoder.encode(AppUtils2.md5Hex(saltedPassword.getBytes()), "utf-8");
                        String imei = "&imei=" + URLEncoder.encode("", "utf-8");
                        // The body has the form username=...&password=<hex>&imei=&api_version=1,
                        // with an empty imei. If encoding fails, body stays empty and is still
                        // posted.
                        body = str1 + str + imei + "&api_version=1";
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        AppUtils2.writeDebugLog(unsupportedEncodingException.getLocalizedMessage());
                    }
                    // The endpoint is decoded once and kept in the static field, so later logins
                    // reuse it.
                    if (ApiUrls.loginUrl == null)
                        ApiUrls.loginUrl = AppUtils.decode(
                                "lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuF5pb1K6sTG5oKLvU0/UM34");
                    String response = AppUtils2.postRequest(task.context, ApiUrls.loginUrl, body);
                    // A null response sends "-1" to the handler and ends the job.
                    if (response == null) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", "-1");
                        message.setData(bundle);
                        task.handler.sendMessage(message);
                        return;
                    }
                    ArrayList<KeyValue> arrayList = parsePairs(response);
                    // An empty list sends "-1" here, then execution continues into the loop, which
                    // sends another "-1" at its end because nothing was found.
                    if (arrayList.isEmpty()) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", "-1");
                        message.setData(bundle);
                        task.handler.sendMessage(message);
                    }
                    // found becomes true on any email or emei key, or on a result of "1".
                    boolean found = false;
                    // -1 while no "result" entry other than "1" was seen, 0 afterwards
                    int resultCode = -1;
                    i = 0;
                    while (true) {
                        // The final outcome is sent once every pair has been seen: "5" if found,
                        // else "wrong_pass" if a result other than "1" appeared, else "-1". For
                        // the reply "result:0" this gives wrong_pass. For "result:1" the handler
                        // first gets "1" inside the loop and then "5" here.
                        if (i >= arrayList.size()) {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            if (!found) {
                                if (resultCode == -1) {
                                    bundle.putCharSequence("data", "-1");
                                } else {
                                    bundle.putCharSequence("data", "wrong_pass");
                                }
                            } else {
                                bundle.putCharSequence("data", "5");
                            }
                            message.setData(bundle);
                            task.handler.sendMessage(message);
                            return;
                        }
                        KeyValue keyValue4 = arrayList.get(i);
                        String key = keyValue4.firstValue;
                        String value = keyValue4.secondValue;
                        if ("email".equalsIgnoreCase(key)) {
                            if (value != null)
                                task.preferences.setBmisEmail(value);
                            found = true;
                        }
                        // A non-empty emei value stores the current username, when that is
                        // non-empty, and the value itself in preferences.
                        if ("emei".equalsIgnoreCase(key)) {
                            if (value != null && value.length() > 0) {
                                if (task.username.length() != 0)
                                    task.preferences.setHavePhoneNumber(task.username);
                                task.preferences.setHave2PhoneNumber(value);
                            }
                            found = true;
                        }
                        if ("result".equalsIgnoreCase(key)) {
                            if (value.equals("1")) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putCharSequence("data", value);
                                message.setData(bundle);
                                task.handler.sendMessage(message);
                                found = true;
                            } else {
                                resultCode = 0;
                            }
                        }
                        i++;
                    }
                } catch (Exception exception) {
                    // Any failure in the post, parsing or preferences ends the thread with only a
                    // stack trace, and the handler gets no final message.
                    exception.printStackTrace();
                    return;
                }
            }
            case 1:
                try {
                    Calendar cal = Calendar.getInstance();

                    long l = cal.getTimeInMillis();
                    long startTime = AppUtils2.startTime;
                    // The check is skipped until 300000 ms (five minutes) have passed since
                    // AppUtils2.startTime. Nothing here updates startTime.
                    if (l - startTime < 300000L)
                        return;

                    Context context2 = (Context) object;
                    AppPreferences prefsEnd = AppPreferences.getInstance(context2);
                    String havePhoneNumber = prefsEnd.getHavePhoneNumber();
                    // Without a saved phone number no request is made.
                    if (havePhoneNumber.length() == 0)
                        return;

                    String str5 = "username=" + URLEncoder.encode(havePhoneNumber, "utf-8");
                    String str6 = "&imei=" + URLEncoder.encode("", "utf-8");
                    str5 = str5 + str6 + "&api_version=1";

                    if (ApiUrls.licenseCheckUrl == null)
                        ApiUrls.licenseCheckUrl = AppUtils.decode(
                                "lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++Vek610fcDSNqbTjRvXEruo=");

                    String str6apitokenEnd = AppUtils2.postRequest(context2, ApiUrls.licenseCheckUrl, str5);
                    // A null or empty reply leaves all preferences untouched.
                    if (str6apitokenEnd == null || str6apitokenEnd.length() == 0)
                        return;

                    // This first holds the end date, then the server time. It stays 0 when no
                    // valid result value is parsed.
                    long dateEndEnd = 0L;
                    i = 0;

                    ArrayList<KeyValue> keyValuesEnd = parsePairs(str6apitokenEnd);
                    while (true) {
                        if (i < keyValuesEnd.size()) {
                            KeyValue kvEnd = keyValuesEnd.get(i);
                            String valuekv = kvEnd.secondValue;
                            String keykv = kvEnd.firstValue;

                            // Here "result" is matched case-sensitively, while
                            // "index_billing_status" is not.
                            if (keykv.equals("result")) {
                                String str7End = valuekv;
                                if (!str7End.equals("0")) {
                                    // value has the form "<server time>||<end date>"
                                    int separatorIndex = str7End.indexOf("||");
                                    // For "1700||2000" the separator is at index 4, so 2000 is
                                    // saved via setDateEnd and 1700 under "timer server". A value
                                    // starting with "||" or ending right after it is skipped.
                                    // Non-numeric parts throw NumberFormatException, which is
                                    // caught below.
                                    if (separatorIndex > 0 && separatorIndex + 2 != str7End.length()) {
                                        dateEndEnd = Long.parseLong((str7End.substring(separatorIndex + 2)));
                                        prefsEnd.setDateEnd(dateEndEnd);
                                        dateEndEnd = Long.parseLong(str7End.substring(0, separatorIndex));
                                        prefsEnd.putLong("timer server", dateEndEnd);
                                    }
                                }
                            }
                            // A billing status of 1 or 0 sets the renewed flag, and any other
                            // value leaves it unchanged.
                            if ("index_billing_status".equalsIgnoreCase(keykv))
                                if (valuekv.equals("1")) {
                                    prefsEnd.setRenewedThailand(true);
                                } else if (valuekv.equals("0")) {
                                    prefsEnd.setRenewedThailand(false);
                                }
                            i++;
                            continue;
                        }
                        // After the last pair, expiry is judged only when getDateEnd(-1L) returns
                        // something other than -1.
                        if (prefsEnd.getDateEnd(-1L) != -1L) {
                            // When the server time is past the end date and there is no renewal,
                            // the license is marked expired and the count is set to 0. With
                            // renewal, the end date moves 2592000000 ms (30 days) past now and the
                            // count is set to 30.
                            if (dateEndEnd > prefsEnd.getDateEnd(0L)) {
                                if (!prefsEnd.getRenewedThailand()) {
                                    prefsEnd.setExperied(true);
                                    prefsEnd.setUserBeginExpiredLicense(System.currentTimeMillis());
                                    AppUtils2.timeoutSeconds = 0L;
                                } else {
                                    prefsEnd.setDateEnd(Calendar.getInstance().getTimeInMillis() + 2592000000L);
                                    AppUtils2.timeoutSeconds = 30L;
                                    prefsEnd.setExperied(false);
                                }
                                return;
                            }
                            prefsEnd.setExperied(false);
                            // Remaining whole days, rounded up. For an end 90000000 ms after the
                            // server time, 90000000 / 3600000 / 24 = 1 with remainder 3600000, so
                            // the count becomes 2. If no result was parsed, the server time is 0
                            // and the count runs from the epoch.
                            AppUtils2.timeoutSeconds = (prefsEnd.getDateEnd(0L) - dateEndEnd) / 3600000L / 24L;
                            if ((prefsEnd.getDateEnd(0L) - dateEndEnd) % 86400000L != 0L)
                                AppUtils2.timeoutSeconds++;
                        }
                        return;
                    }
                } catch (RuntimeException e) {
                    // Parsing or preference errors end the check silently, and any preferences
                    // already written stay in place.
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Every other branch returns, so the backup code below runs only for type 0.
            case 0:
                break;
        }
        BackupFragment fragment = (BackupFragment) object;
        // Code 2 is sent before any work, 1 after full success and -1 after any failure.
        BackupFragment.sendMessageCode(fragment, 2);
        // Backups go to BACKUP/SERVER under the app's private files directory, created with its
        // parents if missing.
        File file = new File(fragment.getActivity().getFilesDir() + "/BACKUP/SERVER/");
        if (!file.exists())
            file.mkdirs();
        // Flag bit 0x4 selects contacts, 0x1 messages and 0x2 the call log. Writes run in that
        // order, and since && is evaluated left to right, a failed write skips the later ones.
        // With flags 0x5, Cts.bkm and then Mse.bkm are written. With no bits set the result stays
        // true and success is reported.
        i = fragment.getBackupFlags();
        boolean bool1 = (i & 0x4) > 0
                ? BackupFiles.writeBackupFile(fragment.getActivity(), file.getAbsolutePath(), "Cts.bkm", BackupFiles.contactsType)
                : true;
        boolean bool2 = (i & 0x1) > 0
                ? bool1 && BackupFiles.writeBackupFile(fragment.getActivity(), file.getAbsolutePath(), "Mse.bkm", BackupFiles.messagesType)
                : bool1;
        boolean bool = (i & 0x2) > 0
                ? bool2 && BackupFiles.writeBackupFile(fragment.getActivity(), file.getAbsolutePath(), "Clg.bkm", BackupFiles.callLogType)
                : bool2;
        if (bool) {
            BackupFragment.sendMessageCode(fragment, 1);
            return;
        }
        BackupFragment.sendMessageCode(fragment, -1);
    }
}
