package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Stack;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * State shared by the SMS, contact and call log backup and restore, and the backup files
 * themselves. A .bkm file is the gzip of the plain backup (a vCard file for contacts, an XML list
 * for messages, eight lines per call for the call log). Server copies are kept per account and
 * type on the upload server (see serverAddress).
 */
public final class BackupFiles {
    /** Types of backup file, one bit each as in the restore flags. */
    public static final int messagesType = 1;
    public static final int callLogType = 2;
    public static final int contactsType = 4;

    /** Folder that the last backup went to, shown on the completion screen; empty when none. */
    public static String backupFolder = "";
    public static volatile boolean backupInProgress;
    public static volatile boolean restoreInProgress;
    public static int progressStep;
    public static int status;
    public static int guardFlags;
    /** Contacts written by the last contact backup. */
    public static int contactCount;
    /** E-mail addresses of the contacts already on the phone, read before a contact restore. */
    public static ArrayList contactEmails = new ArrayList();
    /** Restores waiting for the running one to finish. */
    public static final Stack pendingThreads = new Stack();

    /**
     * The address of the upload server: the "upload_server_address" setting, else the system
     * property bms.upload.server, else a stand-in on this machine.
     */
    public static String serverAddress(Context context) {
        String fallback = System.getProperty("bms.upload.server", "http://127.0.0.1:8766");
        return PreferenceManager.getDefaultSharedPreferences(context).getString("upload_server_address", fallback);
    }

    /** Where an upload to an endpoint goes; the endpoint is the path on the upload server. */
    public static String serverUrl(Context context, String endpoint) {
        return serverAddress(context) + "/" + Uri.encode(String.valueOf(endpoint));
    }

    public static String typeName(int type) {
        switch (type) {
            case messagesType:
                return "sms";
            case callLogType:
                return "calllog";
            default:
                return "contact";
        }
    }

    /** The messages of the phone, oldest first: address, person, date, body, type. */
    public static Cursor queryRecords(Context context) {
        return context.getContentResolver().query(Uri.parse("content://sms"),
                new String[]{"address", "person", "date", "body", "type"}, null, null, "date ASC");
    }

    /** Packs a plain backup into a .bkm file; 1 on success, -1 on failure. */
    public static int compress(String sourcePath, String targetPath) {
        return copyFile(sourcePath, targetPath, true);
    }

    /** Unpacks a .bkm file; 1 on success, -1 when it is missing or damaged. */
    public static int decompress(Context context, String sourcePath, String targetPath) {
        if (!new File(sourcePath).isFile()) {
            return -1;
        }
        return copyFile(sourcePath, targetPath, false);
    }

    /** Copies a file, packing it (pack true) or unpacking it; 1 on success, -1 on failure. */
    private static int copyFile(String sourcePath, String targetPath, boolean pack) {
        try {
            InputStream in = new FileInputStream(sourcePath);
            if (!pack) {
                in = new GZIPInputStream(in);
            }
            OutputStream out = new FileOutputStream(targetPath);
            AppUtils.copyStream(in, pack ? new GZIPOutputStream(out) : out);
            return 1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /** Sends one .bkm file to the account's space on the upload server. */
    public static boolean uploadBackupFile(Context context, String path, int type) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        try {
            HttpPost post = new HttpPost(serverAddress(context) + "/backup/upload");
            MultipartEntity form = new MultipartEntity();
            form.addPart("file", new FileBody(new File(path)));
            form.addPart("typebak", new StringBody(typeName(type)));
            form.addPart("username", new StringBody(prefs.getHavePhoneNumber()));
            form.addPart("password", new StringBody(prefs.getMd5Pass("")));
            post.setEntity(form);
            HttpResponse response = new DefaultHttpClient().execute(post);
            if (response.getStatusLine().getStatusCode() != 200) {
                return false;
            }
            InputStream in = response.getEntity().getContent();
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            AppUtils.copyStream(in, body);
            return body.toString("UTF-8").contains("result:1");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fetches the account's server copy of one backup type into folder/fileName, for a restore
     * from the server. False when there is none or it cannot be fetched.
     */
    public static boolean writeBackupFile(Context context, String folder, String fileName, int type) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        try {
            String url = serverAddress(context) + "/backup/download?username="
                    + URLEncoder.encode(prefs.getHavePhoneNumber(), "utf-8")
                    + "&password=" + URLEncoder.encode(prefs.getMd5Pass(""), "utf-8")
                    + "&typebak=" + typeName(type);
            HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
            if (response.getStatusLine().getStatusCode() != 200) {
                return false;
            }
            AppUtils.copyStream(response.getEntity().getContent(), new FileOutputStream(new File(folder, fileName)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
