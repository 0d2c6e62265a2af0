/*
 * Packs chosen private databases (messages, contacts, call log, notes) into one container file
 * under rootDir. It can also unpack such a file into temporary databases and restore their rows,
 * and it sends backups or a config file to a server as multipart POSTs. The container is a
 * four-byte tag, then four int lengths in the fixed order messages, contacts, call log, notes,
 * then the raw bytes in that same order, then a trailing int. createBackupFile and
 * packTempDatabases write this layout and restoreBackup reads it. restoreBackup stages data in
 * tmpSMS.db, tmpCon.db, tmpCall.db and tmpNote.db under rootDir, and packTempDatabases reads and
 * deletes files with those same names.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.backup.BackupPrivateActivity;
import com.braverex.safebox.backup.RestorePrivateActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.AllClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

/**
 * Declared abstract but has only static members, so callers use it without creating instances.
 */
public abstract class BackupHelper
{
    /**
     * Every path in this class joins rootDir directly to a name such as tmpSMS.db or /backup/,
     * with no separator added in between.
     */
    public static final String rootDir = StringAppender.appendTo(new StringBuilder(), "/SafeBoxBMS/");
    public static int operationCount = 0;

    /**
     * Starts BackgroundTask2 with code 13 on a new thread that is never joined, so the caller gets
     * no result and no signal when it finishes.
     */
    public static void startAutoBackup(Context context)
    {
        Thread t = new Thread(new BackgroundTask2(context, 13));
        t.start();
    }

    /**
     * Same pattern with code 15, given an Activity rather than a plain Context.
     */
    public static void startAutoRestore(Activity activity)
    {
        Thread t = new Thread(new BackgroundTask2(activity, 15));
        t.start();
    }

    /**
     * Same pattern with code 11; returns as soon as the thread starts.
     */
    public static void startAutoUpload(Context context)
    {
        Thread t = new Thread(new BackgroundTask2(context, 11));
        t.start();
    }

    /**
     * Returns the path of a new container holding each database whose flag is set and whose file
     * exists, or null if any exception occurs. With toDefault the file gets a fixed name directly
     * under rootDir. Otherwise it goes in rootDir/backup/ under a dated name from
     * createBackupFileName, and that call also advances the per-day counter.
     */
    public static String createBackupFile(Context context, boolean toDefault, boolean isMessage, boolean isCallLog, boolean isContact, boolean isNote)
    {
        String fileName;
        if (toDefault)
            fileName = StringAppender.appendBoth(new StringBuilder(), rootDir, "ea2472e9eec2c7e");
        else
        {
            fileName = StringConcat.builderOfBoth(rootDir, "/backup/").append(createBackupFileName(context)).toString();
        }

        // All four databases are assumed to sit in the same directory as safebox_message.db, which
        // is found once through Context.getDatabasePath.
        String dbDir = context.getDatabasePath("safebox_message.db").getParent() + "/";
        File smsFile = new File(StringConcat.concat(dbDir, "safebox_message.db"));
        File contactFile = new File(StringConcat.concat(dbDir, "safebox_contact.db"));
        File callLogFile = new File(StringConcat.concat(dbDir, "safebox_calllog.db"));
        File noteFile = new File(StringConcat.concat(dbDir, "note.db"));

        RandomAccessFile r;
        byte[] buff;
        try
        {
            // Creates the parent directory first, because RandomAccessFile cannot create a file in
            // a directory that does not exist.
            new File(fileName).getParentFile().mkdirs();
            r = new RandomAccessFile(fileName, "rw");

            r.write("BKAV".getBytes(Charset.forName("UTF-8")));
            // Header lengths go in the order messages, contacts, call log, notes, and a skipped or
            // missing database writes 0. For example, an 8192-byte message database with contacts
            // unselected gives the ints 8192, 0, then the remaining two. Each length is cast to
            // int.
            if (isMessage && smsFile.exists())
                r.writeInt((int) smsFile.length());
            else
                r.writeInt(0);

            if (isContact && contactFile.exists())
                r.writeInt((int) contactFile.length());
            else
                r.writeInt(0);

            if (isCallLog && callLogFile.exists())
                r.writeInt((int) callLogFile.length());
            else
                r.writeInt(0);

            if (isNote && noteFile.exists())
                r.writeInt((int) noteFile.length());
            else
                r.writeInt(0);

            // Bodies must use the same order and the same conditions as the header, because
            // restoreBackup finds each body only by reading the preceding lengths in sequence.
            if (isMessage && smsFile.exists())
            {
                RandomAccessFile data = new RandomAccessFile(smsFile, "r");
                buff = new byte[(int) data.length()];
                data.read(buff);
                r.write(buff);
                data.close();
            }

            if (isContact && contactFile.exists())
            {
                RandomAccessFile data = new RandomAccessFile(contactFile, "r");
                buff = new byte[(int) data.length()];
                data.read(buff);
                r.write(buff);
                data.close();
            }

            if (isCallLog && callLogFile.exists())
            {
                RandomAccessFile data = new RandomAccessFile(callLogFile, "r");
                buff = new byte[(int) data.length()];
                data.read(buff);
                r.write(buff);
                data.close();
            }

            if (isNote && noteFile.exists())
            {
                RandomAccessFile data = new RandomAccessFile(noteFile, "r");
                buff = new byte[(int) data.length()];
                data.read(buff);
                r.write(buff);
                data.close();
            }

            // Trailing int after the bodies; restoreBackup reads it but never compares its value.
            r.writeInt(1737035793);

            r.close();

            return fileName;
        } catch (Exception e)
        {
            // Any I/O failure returns null, and a partly written container may be left on disk.
            return null;
        }
    }

    /**
     * Same background-thread pattern with code 4.
     */
    public static void startAutoCheck(Context context)
    {
        Thread t = new Thread(new BackgroundTask2(context, 4));
        t.start();
    }

    /**
     * Builds an HTML fragment: the name in bold, a blank line, then one line each for the contact
     * count and the note count, each labelled with a string resource. For name A with 3 contacts
     * and 2 notes it yields <b>A</b><br><br>, then the contact label, padding and 3<br>, then the
     * note label, padding and 2<br>.
     */
    public static String buildBackupSummary(Activity activity, String name, int contactCount, int noteCount)
    {
        String result = StringConcat.concatThree("<b>", name, "</b><br><br>");
        String backupInfo = StringConcat.builderOf(result).append(activity.getString(LockStringIds.contact_private))
                .append("    :   ").append(contactCount).append("<br>").toString();
        result = StringConcat.builderOf(backupInfo).append(activity.getString(LockStringIds.note_private))
                .append("  :   ").append(noteCount).append("<br>").toString();

        return result;
    }

    /**
     * Copies a database, given by file name, from this package's databases directory into a fixed
     * folder on external storage under backupName. Returns true only when storage is available,
     * the source exists and nothing throws. createNewFile leaves an existing destination in place,
     * so what happens to its old content depends on AppUtils.copyFile.
     */
    public static boolean exportDatabaseToSdcard(Context context, String database, String backupName)
    {
        if (AppUtils.isStorageAvailable())
        {
            File source = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/databases/" + database);

            File dir = new File(Environment.getExternalStorageDirectory(), "SafeBoxBMS");
            if (!dir.exists())
                dir.mkdirs();
            if (source.exists())
            {
                File destination = new File(dir, backupName);
                try
                {
                    destination.createNewFile();
                    AppUtils.copyFile(source, destination);
                    return true;
                }
                catch (Exception e)
                {
                }
            }
        }

        return false;
    }

    /**
     * Deletes any existing dest and creates it empty, then passes both files to
     * AppUtils.transferFile. Does nothing if storage is unavailable or the source is missing.
     * Every failure is swallowed, so the caller cannot tell whether the copy happened.
     */
    public static void copyFileReplacing(String source, String dest)
    {
        if (AppUtils.isStorageAvailable())
        {
            File src = new File(source);
            File det = new File(dest);
            if (src.exists())
            {
                try
                {
                    if (det.exists())
                    {
                        det.delete();
                    }
                    det.createNewFile();
                    AppUtils.transferFile(src, det);
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Returns true when the file existed and delete was called, even if File.delete itself
     * returned false. Returns false when storage is unavailable, the file is missing or an
     * exception is thrown.
     */
    public static boolean deleteFile(String path)
    {
        try
        {
            if (AppUtils.isStorageAvailable())
            {
                File file = new File(path);
                if (file.exists())
                {
                    file.delete();
                    return true;
                }
            }
        }
        catch (Exception e)
        {
        }

        return false;
    }

    /**
     * Blocks the calling thread until the ScanThread ends, so calling this on the UI thread stalls
     * the UI for the whole scan. The thread's constructor takes fileName before backName, the
     * reverse of this method's parameter order.
     */
    public static void runInBackgroundAndWait(Activity activity, String backName, String fileName)
    {
        Thread thread = new ScanThread(activity, fileName, backName);
        try
        {
            thread.start();
            thread.join();
        }
        catch (InterruptedException e)
        {
            // If interrupted, this logs and returns without waiting any longer, while the scan
            // thread keeps running.
            e.printStackTrace();
        }
    }

    /**
     * Builds the restore-selection dialog but does not show it. Each element of backupInfoList
     * must be a BackupFileEntry and appears as one single-choice row. OK hands the list, the
     * dialog, the row strings, the activity and the four enable flags to RestoreConfirmListener;
     * Cancel uses DialogButtonListener with code 0.
     */
    public static Dialog createRestoreDialog(RestorePrivateActivity activity, ArrayList backupInfoList, boolean smsEnabled, boolean contactEnabled, boolean callEnabled, boolean noteEnabled)
    {
        View root = View.inflate(activity, LayoutIds.dialog_listview_content, null);
        ((TextView) root.findViewById(ViewIds4.custom_icon_title)).setText(activity.getString(LockStringIds.backup_select_file));
        ListView list = (ListView) root.findViewById(ViewIds4.custom_icon_listview_content);

        LinearLayout bottomBar = (LinearLayout) root.findViewById(ViewIds4.dialog_listview_content_bottom);
        bottomBar.setVisibility(View.VISIBLE);

        Button okButton = (Button) root.findViewById(ViewIds4.dialog_listview_btnok);
        Button cancelButton = (Button) root.findViewById(ViewIds4.dialog_listview_btcancle);

        final Dialog dialog = new Dialog(activity);
        // Makes the window's default background transparent, so only the inflated layout is drawn.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(root);

        int count = backupInfoList.size();
        String[] displayItems = new String[count];
        for (int i = 0; i < count; i++)
        {
            BackupFileEntry entry = (BackupFileEntry) backupInfoList.get(i);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(entry.name);
            builder.append('\n');

            int start = builder.length();
            // entry.time is read as epoch milliseconds and formatted in the default time zone.
            Date date = new Date(entry.time);
            String dateStr = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(date);

            builder.append("(" + dateStr + ")");
            builder.setSpan(new RelativeSizeSpan(0.7f), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Row i is built from backupInfoList element i, so one index picks out both the
            // displayed row and its entry.
            displayItems[i] = builder.toString();
        }

        ArrayAdapter adapter = new ArrayAdapter(activity, LayoutIds.backup_single_list_choice, displayItems);
        list.setAdapter(adapter);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // CHOICE_MODE_SINGLE keeps at most one row checked, which is the row the confirm listener
        // is expected to look up.
        list.setOnItemClickListener(new RestoreItemClickListener());

        okButton.setOnClickListener(new RestoreConfirmListener(backupInfoList, dialog, displayItems, activity, smsEnabled, contactEnabled, callEnabled, noteEnabled));
        cancelButton.setOnClickListener(new DialogButtonListener(dialog, 0));

        return dialog;
    }

    /**
     * Returns yyyy-MM-dd-N.bpb, where N counts backups made on the current day. N is kept in
     * default SharedPreferences under fileNo, and lastDayHasBackup stores when the count last
     * restarted. If the stored day matches today and fileNo is 2, the stored value becomes 3 and
     * the name ends in -3.bpb.
     */
    public static String createBackupFileName(Context context)
    {
        StringBuilder fileName = new StringBuilder();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        Date now = new Date();
        // Days are compared as dd/MM/yyyy strings in the default time zone, so the same stored
        // time can land on a different day after a zone change.
        SimpleDateFormat FORMAT_DATE_CHECK = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        int fileNo;

        String date = FORMAT_DATE_CHECK.format(now);

        // With nothing stored, the default 0 formats as the epoch day, which does not match the
        // current day, so the first backup starts at 1.
        long lastBackupTime = prefs.getLong("lastDayHasBackup", 0);

        boolean isSameDay = date.equals(FORMAT_DATE_CHECK.format(new Date(lastBackupTime)));

        if (!isSameDay)
        {
            // A new day resets the counter to 1 and records now as the day's start; later calls
            // that day only bump fileNo.
            fileNo = 1;

            editor.putInt("fileNo", fileNo);
            editor.putLong("lastDayHasBackup", now.getTime());

            // commit writes synchronously, so the new counter is stored before the name is
            // returned.
            editor.commit();
        }
        else
        {
            fileNo = prefs.getInt("fileNo", 1) + 1;

            editor.putInt("fileNo", fileNo);
            editor.commit();
        }

        fileName.append(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now));
        fileName.append("-")
                .append(Integer.toString(fileNo)).append(".bpb");

        return fileName.toString();
    }

    /**
     * Copies filePath to the root of external storage, removing safebox_ from the file name. For
     * example, safebox_contact.db is copied as contact.db. The copy is posted as multipart along
     * with type, the HavePhoneNumber preference as username and the stored MD5Pass value. Returns
     * 1 only for an HTTP 200 response whose body contains result:1, and -1 in every other case.
     * The request runs as blocking network I/O on the calling thread.
     */
    public static int uploadBackupFile(BackupPrivateActivity activity, String filePath, String type)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String username = prefs.getString("HavePhoneNumber", "");
        File backupFile;
        DefaultHttpClient httpclient;
        HttpPost httppost;
        MultipartEntity mpEntity;
        HttpResponse response;
        String result;

        // The finally block deletes backupFile, so it must be non-null before the try starts.
        backupFile = new File("");
        httpclient = new DefaultHttpClient();
        // Uses the RFC 2109 cookie policy for this client.
        httpclient.getParams().setParameter(AllClientPNames.COOKIE_POLICY, CookiePolicy.RFC_2109);
        httppost = new HttpPost(BackupFiles.serverUrl(activity, StringDecoder.decode("e3VFIKyi4jJ3Oz04FxUg78gMklm7F1Sz8omk/DLjp9LlS2dEtTbDrBtJI8j/nqzAWqZ2PO0SLU4LguY8g0l6qw==")));
        mpEntity = new MultipartEntity();

        // Turns off Expect: 100-continue, so the body is sent right after the headers without
        // waiting for an interim reply.
        httpclient.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
        try
        {
            BoxUtils.log("UPLOAD" + filePath);
            File file = new File(filePath);
            if (file.exists())
                BoxUtils.log("UPLOADfile ton tai");
            backupFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + file.getName().replace("safebox_", ""));
            AppUtils.copyFile(file, backupFile);
            mpEntity.addPart("file", new FileBody(backupFile));
            mpEntity.addPart("TYPE", new StringBody("text/xml"));
            mpEntity.addPart("typebak", new StringBody(type));
            mpEntity.addPart("username", new StringBody(username));
            mpEntity.addPart("password", new StringBody(prefs.getString("MD5Pass", "")));

        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
        }

        // Also reached when building the parts threw; the entity then holds only the parts added
        // before the exception.
        httppost.setEntity(mpEntity);
        try
        {
            response = httpclient.execute(httppost);

            // A non-200 status and a body without result:1 both give -1, the same value as a
            // transport error.
            if (response.getStatusLine().getStatusCode() == 200)
            {
                result = BoxUtils.readStream(response.getEntity().getContent());

                BoxUtils.log("UPLOAD - tv" + result);

                if (result.contains("result:1"))
                {
                    return 1;
                }
            }
            return -1;
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
            return -1;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return -1;
        }
        finally
        {
            // Removes the temporary copy whatever the outcome; the original at filePath is not
            // touched.
            backupFile.delete();
        }
    }

    /**
     * Posts a fixed config file from external storage to the server's uploadFileConfig task, with
     * username and MD5 password. The result is only logged and never returned. The config file is
     * deleted in finally whether or not the upload worked.
     */
    public static void uploadConfigFile(BackupPrivateActivity activity)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String username = prefs.getString("HavePhoneNumber", "");
        File xmlFile;
        DefaultHttpClient httpclient;
        HttpPost httppost;
        MultipartEntity mpEntity;
        HttpResponse response;
        String result;

        xmlFile = new File(Environment.getExternalStorageDirectory() + "/Bkav/Config/bconf.bmm");

        httpclient = new DefaultHttpClient();
        httpclient.getParams().setParameter(AllClientPNames.COOKIE_POLICY, CookiePolicy.RFC_2109);
        // The endpoint is the address from BackupFiles.serverAddress with the task name added as a
        // query parameter.
        httppost = new HttpPost(BackupFiles.serverAddress(activity) + "/index.php?task=uploadFileConfig");
        mpEntity = new MultipartEntity();

        httpclient.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
        try
        {
            mpEntity.addPart("file", new FileBody(xmlFile));
            mpEntity.addPart("TYPE", new StringBody("text/xml"));
            mpEntity.addPart("username", new StringBody(username));
            mpEntity.addPart("password", new StringBody(prefs.getString("MD5Pass", "")));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
        }

        httppost.setEntity(mpEntity);
        try
        {
            response = httpclient.execute(httppost);

            if (response.getStatusLine().getStatusCode() == 200)
            {
                result = BoxUtils.readStream(response.getEntity().getContent());

                BoxUtils.log("UPLOAD - tv" + result);

                if (result.contains("result:1"))
                {
                }
            }
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            xmlFile.delete();
        }
    }

    /**
     * Repacks the temp databases under rootDir into the fixed-name container, using the same
     * layout as createBackupFile. A missing temp file gets length 0, and each temp file is deleted
     * once its bytes are written. RuntimeExceptions are rethrown and checked exceptions are
     * swallowed.
     */
    public static void packTempDatabases(Context context)
    {
        String outputFile  = StringAppender.appendBoth(new StringBuilder(), rootDir, "ea2472e9eec2c7e");
        String smsFile     = StringConcat.concat(rootDir, "tmpSMS.db");
        String contactFile = StringConcat.concat(rootDir, "tmpCon.db");
        String callLogFile = StringConcat.concat(rootDir, "tmpCall.db");
        String noteFile    = StringConcat.concat(rootDir, "tmpNote.db");

        RandomAccessFile r;
        byte[] buff;

        try
        {

            r = new RandomAccessFile(outputFile, "rw");
            r.write("BKAV".getBytes(Charset.forName("UTF-8")));

            File smsDb = new File(smsFile);
            File contactDb = new File(contactFile);
            File calllogDb = new File(callLogFile);
            File noteDb = new File(noteFile);

            if (smsDb.exists())
                r.writeInt((int) smsDb.length());
            else
                r.writeInt(0);
            if (contactDb.exists())
                r.writeInt((int) contactDb.length());
            else
                r.writeInt(0);
            if (calllogDb.exists())
                r.writeInt((int) calllogDb.length());
            else
                r.writeInt(0);
            if (noteDb.exists())
                r.writeInt((int) noteDb.length());
            else
                r.writeInt(0);

            // Each temp file is deleted only after its bytes are copied, so a failure part way
            // leaves the files not yet copied on disk.
            if (smsDb.exists())
            {
                RandomAccessFile data = new RandomAccessFile(smsDb, "r");
                buff = new byte[(int) data.length()];
                data.read(buff);
                r.write(buff);
                data.close();
                smsDb.delete();
            }
            if (contactDb.exists())
            {
                RandomAccessFile data = new RandomAccessFile(contactDb, "r");
                buff = new byte[(int) data.length()];
                data.read(buff);
                r.write(buff);
                data.close();
                contactDb.delete();
            }

            if (calllogDb.exists())
            {
                RandomAccessFile data = new RandomAccessFile(calllogDb, "r");
                buff = new byte[(int) data.length()];
                data.read(buff);
                r.write(buff);
                data.close();
                calllogDb.delete();
            }

            if (noteDb.exists())
            {
                RandomAccessFile data = new RandomAccessFile(noteDb, "r");
                buff = new byte[(int) data.length()];
                data.read(buff);
                r.write(buff);
                data.close();
                noteDb.delete();
            }

            r.writeInt(1737035793);

            r.close();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Returns restored counts as {messages, call logs, contacts, notes}, which differs from the
     * container's order of messages, contacts, call log, notes. Returns four zeros for an empty
     * name, a missing file, a bad tag or any failure in the restore step.
     */
    public static int[] restoreBackup(Activity activity, String fileName)
    {
        if (fileName == null || fileName.length() == 0)
            return new int[]{0, 0, 0, 0};

        File file;
        RandomAccessFile handle;
        byte[] buff;

        DatabaseHelper dbSms;
        int countSms;
        byte[] sms;

        CursorQuery cursorQuery;

        CallLogStore callLogManager;
        int countCallLog;
        byte[] calllog;

        ContactLookup contactManager;
        int countContact;
        byte[] contact;

        NoteDao noteManager;
        int countNote;
        byte[] note;

        int smsLen;
        int conLen;
        int callLogLen;
        int noteLen;

        try
        {

            try
            {
                // Named backups are read from rootDir/backup/, but the fixed default name is read
                // directly from rootDir, matching where createBackupFile writes it with toDefault.
                file = new File(BackupHelper.rootDir + "/backup/" + fileName);
                if (fileName.equals("ea2472e9eec2c7e"))
                    file = new File(BackupHelper.rootDir + fileName);

                if (!file.exists())
                    return new int[]{0, 0, 0, 0};

                try
                {
                    handle = new RandomAccessFile(file, "r");

                    buff = new byte[4];
                    // A mismatch on the four fixed header bytes closes the handle and returns
                    // zeros before anything is written.
                    handle.read(buff, 0, 4);

                    // Check file signature
                    if (buff[0] != 66 || buff[1] != 75 || buff[2] != 65 || buff[3] != 86)
                    {
                        handle.close();
                        return new int[]{0, 0, 0, 0};
                    }

                    // A negative length makes the byte array allocation throw, and the inner catch
                    // swallows it. The restore step then still runs on whatever temp files already
                    // exist.
                    smsLen = handle.readInt();
                    conLen = handle.readInt();
                    callLogLen = handle.readInt();
                    noteLen = handle.readInt();

                    // Each section goes to its own temp file under rootDir; a zero length still
                    // creates the file, empty.
                    sms = new byte[smsLen];
                    handle.read(sms, 0, smsLen);
                    RandomAccessFile outData = new RandomAccessFile(BackupHelper.rootDir + "tmpSMS.db", "rw");
                    outData.write(sms, 0, smsLen);
                    outData.close();

                    contact = new byte[conLen];
                    handle.read(contact, 0, conLen);
                    outData = new RandomAccessFile(BackupHelper.rootDir + "tmpCon.db", "rw");
                    outData.write(contact, 0, conLen);
                    outData.close();

                    calllog = new byte[callLogLen];
                    handle.read(calllog, 0, callLogLen);
                    outData = new RandomAccessFile(BackupHelper.rootDir + "tmpCall.db", "rw");
                    outData.write(calllog, 0, callLogLen);
                    outData.close();

                    note = new byte[noteLen];
                    handle.read(note, 0, noteLen);
                    outData = new RandomAccessFile(BackupHelper.rootDir + "tmpNote.db", "rw");
                    outData.write(note, 0, noteLen);
                    outData.close();
                    try
                    {
                        // Consumes the trailing int without checking it; a short file only makes
                        // this throw, and that is ignored.
                        handle.readInt();
                    }
                    catch (Exception e)
                    {
                    }

                    try
                    {
                        handle.close();
                    }
                    catch (Exception e)
                    {
                    }
                }
                catch (Exception e)
                {
                }

                try
                {
                    // Each CursorQuery gets code 1, a temp path and a table name. Its cursor feeds
                    // the matching store's restore method, and each restore's return value is used
                    // as that section's count.
                    cursorQuery = new CursorQuery(1, activity, BackupHelper.rootDir + "tmpSMS.db", "sms");
                    Cursor smsCursor = cursorQuery.getCursor();
                    dbSms = DatabaseHelper.getInstance(activity);
                    countSms = dbSms.restoreMessages(activity, smsCursor);
                    cursorQuery = new CursorQuery(1, activity, BackupHelper.rootDir + "tmpCon.db", "contact");
                    Cursor contactCursor = cursorQuery.getCursor();
                    contactManager = ContactLookup.getInstance(activity);
                    countContact = contactManager.restoreContacts(contactCursor);
                    cursorQuery = new CursorQuery(1, activity, BackupHelper.rootDir + "tmpCall.db", "calllog");
                    Cursor calllogCursor = cursorQuery.getCursor();
                    callLogManager = CallLogStore.getInstance(activity);
                    countCallLog = callLogManager.restoreCallLogs(calllogCursor);
                    cursorQuery = new CursorQuery(1, activity, BackupHelper.rootDir + "tmpNote.db", "note");
                    Cursor noteCursor = cursorQuery.getCursor();
                    noteManager = NoteDao.getInstance(activity);
                    countNote = noteManager.restoreNotes(noteCursor);
                    // Temp files are deleted only after all four restores succeed. An earlier
                    // exception leaves them under rootDir, where packTempDatabases reads the same
                    // names.
                    deleteFile(BackupHelper.rootDir + "tmpCall.db");
                    deleteFile(BackupHelper.rootDir + "tmpSMS.db");
                    deleteFile(BackupHelper.rootDir + "tmpCon.db");
                    deleteFile(BackupHelper.rootDir + "tmpNote.db");
                    noteCursor.close();
                }
                catch (RuntimeException e)
                {
                    // A failure in any restore returns zeros for all four, even if earlier stores
                    // have already written rows.
                    return new int[]{0, 0, 0, 0};
                }
                catch (Exception e)
                {
                    return new int[]{0, 0, 0, 0};
                }
            }
            catch (RuntimeException e)
            {
                return new int[]{0, 0, 0, 0};
            }
            catch (Exception e)
            {
                return new int[]{0, 0, 0, 0};
            }
        }
        finally
        {
        }

        return new int[]{countSms, countCallLog, countContact, countNote};
    }
}
