/*
 * Background worker with two jobs, chosen by the constructor. The first checks one app package
 * online and puts the verdict in data as a MalwareInfo code. The second downloads a server-side
 * backup and writes its Base64 payload to a file under backup/server/. Both jobs send a
 * URL-encoded form POST with a fresh cookie store, accept only HTTP 200 and parse the reply into
 * entries. run overwrites data without synchronization, so callers should read it only after join.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;

public final class ScanThread extends Thread {
    // 0 scans a package online, 1 downloads a backup from the server
    public final int mode;
    public final Context context;
    /**
     * Mode 1: the backup type, sent as typebak. Mode 0: the result slot, preset to code -2 and
     * replaced by run.
     */
    public Object data;
    /**
     * Mode 0: the ScanRequest. Mode 1: the file name written under backup/server/.
     */
    public final Object target;

    /**
     * Mode 1 constructor: str is the backup type and str2 the local file name.
     */
    public ScanThread(Activity activity, String str, String str2) {
        this.mode = 1;
        this.context = activity;
        this.data = str;
        this.target = str2;
    }

    /**
     * Each newline-separated line is split on ':'. Only lines with exactly two tokens are kept,
     * and the first token is dropped. Example: "k:v" gives an entry holding v, while "k:v:w" and
     * "k" are skipped. StringTokenizer merges repeated delimiters, so "k::v" also gives v, and
     * blank lines never appear.
     */
    public static ArrayList parseEntries(String str) {
        SignatureEntry signatureEntry;
        ArrayList arrayList = new ArrayList();
        StringTokenizer stringTokenizer = new StringTokenizer(str, "\n");
        while (stringTokenizer.hasMoreElements()) {
            String nextToken = stringTokenizer.nextToken();
            StringTokenizer stringTokenizer2 = new StringTokenizer(nextToken, ":");
            if (stringTokenizer2.countTokens() != 2) {
                signatureEntry = null;
            } else {
                stringTokenizer2.nextToken();
                signatureEntry = new SignatureEntry(stringTokenizer2.nextToken());
            }
            if (signatureEntry != null) {
                arrayList.add(signatureEntry);
            }
        }
        return arrayList;
    }

    /**
     * Posts the package details to the URL str and returns the value of the first reply entry
     * keyed result, in any case. A non-200 status, an empty reply, no such key or any exception
     * all give null.
     */
    public static String postScanReport(Context context, ScanRequest scanRequest, String str) {
        try {
            BasicCookieStore basicCookieStore = new BasicCookieStore();
            BasicHttpContext basicHttpContext = new BasicHttpContext();
            basicHttpContext.setAttribute("http.cookie-store", basicCookieStore);
            ArrayList arrayList = new ArrayList();
            arrayList.add(new BasicNameValuePair("package_name", scanRequest.getPackageName()));
            // signature is sent only when the request has at least one signature. permission and
            // MD5 are sent only when non-null, and ggplayflag is always sent.
            if (scanRequest.getSignatures() != null && scanRequest.getSignatures().length > 0) {
                arrayList.add(new BasicNameValuePair("signature", scanRequest.getSignature()));
            }
            if (scanRequest.getPermission() != null) {
                arrayList.add(new BasicNameValuePair("permission", new String(scanRequest.getPermission())));
            }
            if (scanRequest.getMd5() != null) {
                arrayList.add(new BasicNameValuePair("MD5", scanRequest.getMd5()));
            }
            arrayList.add(new BasicNameValuePair("ggplayflag", String.valueOf(scanRequest.getGgPlayFlag())));
            // Writes the POST fields to the debug log only when the build-virus-log preference is
            // on; it defaults to off.
            if (AppPreferences.getInstance(context).getBuildVirusLog(Boolean.FALSE)) {
                AppUtils2.writeDebugLog("Scan Online POST: \npackage_name : " + scanRequest.getPackageName() + "\nsignature : " + scanRequest.getSignature() + "\npermission : " + new String(scanRequest.getPermission()) + "\nMD5 : " + scanRequest.getMd5() + "\nggplayflag : " + String.valueOf(scanRequest.getGgPlayFlag()));
            }
            HttpPost httpPost = new HttpPost(str);
            httpPost.setEntity(new UrlEncodedFormEntity(arrayList, "UTF-8"));
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            HttpResponse execute = new DefaultHttpClient().execute(httpPost, basicHttpContext);
            if (execute.getStatusLine().getStatusCode() != 200) {
                return null;
            }
            // Parsed with ScanUtil.parseEntries into KeyValue pairs, not with this class's
            // parseEntries.
            ArrayList parseEntries = ScanUtil.parseEntries(AppUtils2.readStreamToString(execute.getEntity().getContent()));
            if (parseEntries.size() == 0) {
                return null;
            }
            for (int i = 0; i < parseEntries.size(); i++) {
                KeyValue keyValueEntry = (KeyValue) parseEntries.get(i);
                if ("result".equalsIgnoreCase(keyValueEntry.getKey())) {
                    return keyValueEntry.getValue();
                }
            }
        } catch (Exception unused) {
        }
        return null;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Thread.run only runs a Runnable passed to the Thread constructor. None is passed
                // here, so this call returns at once.
                super.run();
                Context context = this.context;
                Object obj = this.target;
                try {
                    // The scan path is set once and cached in the shared ApiUrls.scanUrl.
                    // AppUtils.serverUrl then builds the full address from it.
                    if (ApiUrls.scanUrl == null) {
                        ApiUrls.scanUrl = AppUtils.decode("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuEE9liWfxx7ukudgorSxAc5E2nj7Y8lcmU=");
                    }
                    String postScanReport = postScanReport(context, (ScanRequest) obj, AppUtils.serverUrl(context, ApiUrls.scanUrl));
                    if (postScanReport != null) {
                        // Reply codes map to MalwareInfo codes: 000 to 0, 100 to 6, 200 to 3, 300
                        // to 5, 400 to 10. Any other reply leaves data at the -2 set by the
                        // constructor.
                        if (postScanReport.equals("000")) {
                            this.data = new MalwareInfo(0, ((ScanRequest) obj).packageName);
                        } else if (postScanReport.equals("100")) {
                            this.data = new MalwareInfo(6, ((ScanRequest) obj).packageName);
                        } else if (postScanReport.equals("200")) {
                            this.data = new MalwareInfo(3, ((ScanRequest) obj).packageName);
                        } else if (postScanReport.equals("300")) {
                            this.data = new MalwareInfo(5, ((ScanRequest) obj).packageName);
                        } else if (postScanReport.equals("400")) {
                            this.data = new MalwareInfo(10, ((ScanRequest) obj).packageName);
                        }
                    } else {
                        // null covers both a failed request and a reply with no result key.
                        this.data = new MalwareInfo(-1, ((ScanRequest) obj).packageName);
                    }
                    return;
                } catch (Exception e) {
                    // -2 here means an exception outside postScanReport, such as while building
                    // the URL, since postScanReport catches its own.
                    this.data = new MalwareInfo(-2, ((ScanRequest) obj).packageName);
                    e.printStackTrace();
                    return;
                }
            default:
                // The catches below list UnsupportedEncodingException and ClientProtocolException
                // before IOException because both are its subclasses. Other runtime exceptions
                // leave run uncaught.
                try {
                    BasicCookieStore basicCookieStore = new BasicCookieStore();
                    BasicHttpContext basicHttpContext = new BasicHttpContext();
                    basicHttpContext.setAttribute("http.cookie-store", basicCookieStore);
                    ArrayList arrayList = new ArrayList();
                    // The credentials come from stored preferences: the phone number as username
                    // and MD5Pass as password, each empty if unset.
                    String string = PreferenceStore.getInstance(this.context).getString("HavePhoneNumber", "");
                    LoginDatabaseHelper.initialize(this.context);
                    arrayList.add(new BasicNameValuePair("username", string));
                    arrayList.add(new BasicNameValuePair("password", PreferenceStore.getInstance(this.context).getString("MD5Pass", "")));
                    arrayList.add(new BasicNameValuePair("typebak", (String) this.data));
                    HttpPost httpPost = new HttpPost(Hashing.decryptUrl("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++TyPFamP8XjpCNU8K4/5bxE5ZO3HhmjDKg=="));
                    httpPost.setEntity(new UrlEncodedFormEntity(arrayList, "UTF-8"));
                    httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
                    DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                    HttpResponse execute = defaultHttpClient.execute(httpPost, basicHttpContext);
                    if (execute.getStatusLine().getStatusCode() != 200) {
                        return;
                    }
                    ArrayList parseEntries = parseEntries(BoxUtils.readStreamText(execute.getEntity().getContent()));
                    if (parseEntries.size() <= 0) {
                        return;
                    }
                    // Every entry is decoded and written to the same path, deleting the old file
                    // first. When several entries arrive, only the last one that decodes is left
                    // on disk. A failed entry is printed and skipped.
                    for (int i = 0; i < parseEntries.size(); i++) {
                        try {
                            // Flag 0 is Base64.DEFAULT.
                            byte[] decode = Base64.decode(((SignatureEntry) parseEntries.get(i)).getData(), 0);
                            String rootDir = BackupHelper.rootDir;
                            File file = new File(rootDir + "backup/server/" + ((String) this.target));
                            if (file.exists()) {
                                file.delete();
                            }
                            // Creates backup/server/ under BackupHelper.rootDir if needed, so the
                            // stream below can open.
                            new File(rootDir + "backup/server/").mkdirs();
                            FileOutputStream fileOutputStream = new FileOutputStream(rootDir + "backup/server/" + ((String) this.target));
                            fileOutputStream.write(decode);
                            fileOutputStream.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    return;
                } catch (UnsupportedEncodingException e3) {
                    e3.printStackTrace();
                    return;
                } catch (IllegalStateException e4) {
                    e4.printStackTrace();
                    return;
                } catch (ClientProtocolException e5) {
                    e5.printStackTrace();
                    return;
                } catch (IOException e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Mode 0 constructor: presets data to code -2, so a run that ends without a recognized reply
     * still reports a result.
     */
    public ScanThread(Context context, ScanRequest scanRequest) {
        this.mode = 0;
        this.data = new MalwareInfo(-2, (String) scanRequest.packageName);
        this.target = scanRequest;
        this.context = context;
    }
}
