/*
 * Restores contacts, text messages and the call log from compressed backup files into the device's
 * content providers, and reports progress to a shared handler. A caller builds a task with
 * create() and runs it. run() picks the backup folder, either external storage plus the package
 * folder or an app-private server folder. For each bit set in restoreFlags it calls
 * restoreContacts, restoreSms and restoreCallLog, in that order, then sends one completion message
 * carrying the static counters. The handler, lock and counters are static, so they are shared by
 * every instance, and each constructor replaces the handler and lock.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class SmsCallRestoreTask implements Runnable {
    /**
     * Counts the call records read by restoreCallLog, including ones skipped as duplicates; run
     * resets it to 0 before a call-log restore and reports it at the end.
     */
    public static int callCount;
    /**
     * Set to 0 on every path through run and passed as the contact total in the completion
     * message.
     */
    public static int contactCount;
    /**
     * Static, so the most recently constructed task's handler receives progress from every
     * instance; sendProgress dereferences it without a null check, so a task must be constructed
     * before any progress is sent.
     */
    public static RestoreProgressHandler progressHandler;
    /**
     * Replaced with a new object by each constructor; sendProgress and run both synchronize on it,
     * and run holds it for the whole restore.
     */
    public static Object progressLock;
    /**
     * Holds the number of message entries parsed from the backup XML; restoreSms sets it, and run
     * resets it only when the message bit is clear or before restoring.
     */
    public static int smsCount;
    public final Context context;
    public boolean fromServer;
    /**
     * Built by StringUtils.joinThree from File.separator, "BKAV" and File.separator; run appends
     * it to the external storage root.
     */
    public final String packageDirPath;
    /**
     * Maps an SMS address to its thread id; getThreadId adds an entry only after a successful
     * lookup.
     */
    public HashMap threadIdCache;
    public String rootPath;
    public String externalRootPath;
    /**
     * Bitmask checked in run; see the flag comment there.
     */
    public final int restoreFlags;

    /**
     * Stores the caller's flags and context, and overwrites the static handler and lock for all
     * instances.
     */
    public SmsCallRestoreTask(FragmentActivity fragmentActivity, int flags,
                              RestoreProgressHandler restoreProgressHandler, int mode, boolean serverBackup) {
        fromServer = false;
        threadIdCache = new HashMap();
        packageDirPath = StringUtils.joinThree(File.separator, "BKAV", File.separator);
        rootPath = "";
        externalRootPath = "";
        context = fragmentActivity;
        restoreFlags = flags;
        progressHandler = restoreProgressHandler;
        fromServer = serverBackup;
        progressLock = new Object();
    }

    /**
     * Synchronized static factory that only forwards its arguments to the constructor.
     */
    public static synchronized SmsCallRestoreTask create(final FragmentActivity fragmentActivity,
                                                         final int flags, final RestoreProgressHandler restoreProgressHandler, final int mode,
                                                         final boolean serverBackup) {
        return new SmsCallRestoreTask(fragmentActivity, flags, restoreProgressHandler, mode, serverBackup);
    }

    /**
     * Decompresses the call-log backup into decompress.bmh in the app files folder and inserts
     * each eight-line record into CallLog.Calls. A record is inserted only if no entry with the
     * same number and date exists yet. A decompress result of -1 aborts before anything is read.
     */
    public static void restoreCallLog(final Context context, final String backupPath) {
        if (AppPreferences.getInstance(context).getBuildBackupLog(false)) {
            AppUtils2.log("RestoreRunnable::restoreCall: Phuc hoi nhat ki cuoc goi ");
        }
        final String decompressedPath = context.getFilesDir() + "/" + "decompress.bmh";
        if (BackupFiles.decompress(context, backupPath, decompressedPath) == -1) {
            return;
        }
        try {
            final BufferedReader bufferedReader = new BufferedReader(new FileReader(decompressedPath));
            final ContentResolver contentResolver = context.getContentResolver();
            final ContentValues contentValues = new ContentValues();
            int lineIndex = 0;
            String number = null;
            long date = 0L;
            String name = null;
            String numberType = null;
            int type = 0;
            String numberLabel = null;
            int isNew = 0;
            long duration = 0L;
            String line;
            // Each call log entry is stored as eight consecutive lines
            while ((line = bufferedReader.readLine()) != null) {
                // Field order per record: number, date, type, duration, new, name, numbertype,
                // numberlabel. The literal text "null" maps to null for strings and 0 for numbers,
                // and a non-numeric line in a numeric slot throws into the catch blocks below,
                // ending the restore of the remaining records.
                switch (lineIndex % 8) {
                    case 0: {
                        if (line.equals("null")) {
                            number = null;
                            break;
                        }
                        number = line;
                        break;
                    }
                    case 1: {
                        if (line.equals("null")) {
                            date = 0L;
                            break;
                        }
                        date = Long.valueOf(line);
                        break;
                    }
                    case 2: {
                        if (line.equals("null")) {
                            type = 0;
                            break;
                        }
                        type = Integer.valueOf(line);
                        break;
                    }
                    case 3: {
                        if (line.equals("null")) {
                            duration = 0L;
                            break;
                        }
                        duration = Long.valueOf(line);
                        break;
                    }
                    case 4: {
                        if (line.equals("null")) {
                            isNew = 0;
                            break;
                        }
                        isNew = Integer.valueOf(line);
                        break;
                    }
                    case 5: {
                        if (line.equals("null")) {
                            name = null;
                            break;
                        }
                        name = line;
                        break;
                    }
                    case 6: {
                        if (line.equals("null")) {
                            numberType = null;
                            break;
                        }
                        numberType = line;
                        break;
                    }
                    case 7: {
                        if (line.equals("null")) {
                            numberLabel = null;
                            break;
                        }
                        numberLabel = line;
                        break;
                    }
                }
                // Only the eighth line of a record completes it. For example, 16 lines give two
                // inserts with callCount raised by 2, and a trailing partial record of 5 lines is
                // never inserted.
                if (lineIndex % 8 == 7) {
                    // Progress uses the count before the increment, so the first record reports 0.
                    sendProgress(callCount, 3, false, 0, 0, 0);
                    ++callCount;
                    // Duplicate check by number and date. A null number is bound as the text
                    // "null" because String.valueOf is given a null object.
                    final Cursor query = contentResolver.query(CallLog.Calls.CONTENT_URI, null, "number=? and date=?",
                            new String[]{String.valueOf(number), String.valueOf(date)}, null);
                    // A null cursor means neither an insert nor a close.
                    if (query != null && query.getCount() == 0) {
                        contentValues.clear();
                        contentValues.put("number", number);
                        contentValues.put("date", date);
                        contentValues.put("duration", duration);
                        contentValues.put("type", type);
                        contentValues.put("new", isNew);
                        contentValues.put("name", name);
                        contentValues.put("numbertype", numberType);
                        contentValues.put("numberlabel", numberLabel);
                        contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValues);
                    }
                    if (query != null) {
                        query.close();
                    }
                }
                ++lineIndex;
            }
            // The temporary file is removed once reading finishes without an exception.
            final File file = new File(decompressedPath);
            if (file.exists()) {
                file.delete();
            }
            bufferedReader.close();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Builds one of two bundle shapes. Progress messages carry number_restored, type_restore and
     * restore_complete=false. The completion message carries restore_complete=true and the three
     * totals, and it ignores count and restoreType. Type codes used in this class are 0, 5, 7, 6,
     * 8 at phase starts, 2 per message and 3 per call record.
     */
    public static void sendProgress(final int count, final int restoreType, final boolean complete, final int smsRestored,
                                    final int contactsRestored, final int callsRestored) {
        // Reads the static lock once, so a constructor replacing it mid-call does not change which
        // monitor is released.
        final Object progressLock = SmsCallRestoreTask.progressLock;
        synchronized (progressLock) {
            final Message obtainMessage = progressHandler.obtainMessage();
            if (!complete) {
                final Bundle data = new Bundle();
                data.putInt("number_restored", count);
                data.putInt("type_restore", restoreType);
                data.putBoolean("restore_complete", complete);
                obtainMessage.setData(data);
            } else {
                final Boolean value = complete;
                final Bundle data2 = new Bundle();
                data2.putBoolean("restore_complete", (boolean) value);
                data2.putInt("number_sms_restored", smsRestored);
                data2.putInt("number_con_restored", contactsRestored);
                data2.putInt("number_call_restored", callsRestored);
                obtainMessage.setData(data2);
            }
            progressHandler.sendMessage(obtainMessage);
        }
    }

    /**
     * Resolves an address to an existing SMS thread id, or returns -1 when none is found or a
     * query throws. Results are memoized in threadIdCache, but misses are not cached, so a missing
     * address is queried again on every call.
     */
    public final long getThreadId(Context context, String address) {
        if (threadIdCache == null) {
            threadIdCache = new HashMap();
        }
        long longValue;
        if (threadIdCache.containsKey(address)) {
            longValue = (Long) threadIdCache.get(address);
        } else {
            final int guardFlags = BackupFiles.guardFlags;
            longValue = -1L;
            try {
                final Uri smsUri = Uri.parse("content://sms/all");
                final String[] projection = {"thread_id"};
                // Matches the address exactly or in the national form from
                // AppUtils2.toNationalNumber, and takes the newest row's thread id.
                final Cursor query = context.getContentResolver().query(smsUri, projection,
                        "address = ? or address = ?", new String[]{address, AppUtils2.toNationalNumber(context, address)},
                        "date DESC");
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            longValue = query.getLong(0);
                        }
                    } finally {
                        query.close();
                    }
                }
                // Suffix fallback runs only for addresses longer than 8 characters. A 9-character
                // address tries LIKE '%' plus its national form, while an 8-character one returns
                // -1 at once.
                if (longValue == -1L && address.length() > 8) {
                    String localNumber = AppUtils2.toNationalNumber(context, address);
                    final Cursor query2 = context.getContentResolver().query(smsUri, projection,
                            "address like ?", new String[]{"%" + localNumber}, "date DESC");
                    if (query2 != null) {
                        try {
                            if (query2.moveToFirst()) {
                                longValue = query2.getInt(0);
                            }
                        } finally {
                            query2.close();
                        }
                    }
                }
            } catch (Exception ex) {
            }
            if (longValue != -1L) {
                threadIdCache.put(address, longValue);
            }
        }
        return longValue;
    }

    /**
     * Logs every row of BackupFiles.queryRecords with a 1-based counter. Columns 0 to 4 are read
     * as string, long, long, string and int. run calls it before and after restoreSms when the
     * backup-log preference is on.
     */
    public final void logSmsTable() {
        final Cursor queryRecords = BackupFiles.queryRecords(context);
        int n = 0;
        while (true) {
            if (!queryRecords.moveToNext()) {
                break;
            }
            AppUtils2.log("STT " + (++n) + " ADD: " + queryRecords.getString(0) + " PERSI\u1eccN: " + queryRecords.getLong(1) + "DATE " + queryRecords.getLong(2) + " BODY " + queryRecords.getString(3) + " TYPE " + queryRecords.getInt(4));
        }
        queryRecords.close();
    }

    /**
     * Parses a vCard from uri into handler. It tries VcardParserV1 first and, on
     * VcardVersionException, retries once with VcardParserV2. It records which parser ran (1 or 2)
     * in the VcardVersionWhenRestore preference, which restoreContacts reads afterwards. It
     * returns true on a full parse and false on an IO error or an unsupported version. A
     * VcardIOException is rethrown only when rethrowIoError is set.
     */
    public final boolean importVcard(final Uri uri, final String charset, final VcardHandler handler,
                                     final VcardCharsetInfo charsetInfo, boolean rethrowIoError) throws VcardIOException {
        final Context context = this.context;
        final ContentResolver contentResolver = context.getContentResolver();
        final AppPreferences preferences = AppPreferences.getInstance(context);
        try {
            InputStream stream = contentResolver.openInputStream(uri);
            final VcardParserV1 parser = new VcardParserV1(charsetInfo);
            preferences.putInt("VcardVersionWhenRestore", 1);
            try {
                parser.parse(stream, charset, handler);
            } catch (VcardVersionException e) {
                // Falls back to the version 2 parser on a version mismatch
                e.printStackTrace();
                try {
                    // The first stream has been partly consumed, so it is closed and a fresh one
                    // is opened for the second parser.
                    stream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if (handler instanceof VcardContactBuilder) {
                    final VcardContactBuilder builder = (VcardContactBuilder) handler;
                    // Drops entries half-built by the aborted first pass so the second pass starts
                    // from an empty builder.
                    builder.currentEntry = null;
                    builder.entryStack = new EntryStack(9);
                }
                stream = contentResolver.openInputStream(uri);
                try {
                    final VcardParserV1 parserV2 = new VcardParserV2();
                    preferences.putInt("VcardVersionWhenRestore", 2);
                    parserV2.parse(stream, charset, handler);
                } catch (VcardVersionException e2) {
                    // A second version failure becomes VcardException, which the outer catch turns
                    // into false.
                    throw new VcardException("vCard with unspported version.");
                }
            } finally {
                // Closes whichever stream is current; the first stream was already closed in the
                // fallback path.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.getMessage();
            return false;
        } catch (VcardBaseException e) {
            // Only VcardIOException can propagate, and only when asked. Other parse errors return
            // false.
            if (e instanceof VcardIOException && rethrowIoError) {
                throw (VcardIOException) e;
            }
            return false;
        } catch (VcardException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Restores contacts from a vCard file in three steps. First it collects the email addresses of
     * all existing contacts into a fresh BackupFiles.contactEmails list. Then a probe pass detects
     * the charset and version. A final pass builds the contacts with a VcardContactBuilder.
     */
    public final void restoreContacts(final Uri uri) {
        final int guardFlags = BackupFiles.guardFlags;
        BackupFiles.contactEmails = new ArrayList();
        final Context context = this.context;
        final ContentResolver contentResolver = context.getContentResolver();
        final Cursor query = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (query != null) {
            if (query.getCount() > 0) {
                while (query.moveToNext()) {
                    final String contactId = query.getString(query.getColumnIndex("_id"));
                    // Emails are looked up per contact by contact_id; data1 is the Email.ADDRESS
                    // column.
                    final Cursor query2 = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                    if (query2 != null) {
                        while (query2.moveToNext()) {
                            final String email = query2.getString(query2.getColumnIndex("data1"));
                            BackupFiles.contactEmails.add(email);
                        }
                        query2.close();
                    }
                }
            }
            query.close();
        }
        if (AppPreferences.getInstance(context).getBuildBackupLog(false)) {
            AppUtils2.log("RestoreRunnable::restoreFromVcardFile: Phuc hoi danh ba: " + uri);
        }
        // Probe pass: the chain feeds both the default handler and the charset collector. With
        // rethrowIoError true, an IO error falls through to the single retry below, where the
        // charset info is passed to the parser instead.
        final VcardDefaultHandler vcardDefaultHandler = new VcardDefaultHandler();
        final VcardCharsetInfo vcardCharsetInfo = new VcardCharsetInfo();
        final VcardHandlerChain vcardHandlerChain = new VcardHandlerChain((List) Arrays.asList(vcardDefaultHandler, vcardCharsetInfo));
        try {
            this.importVcard(uri, "iso-8859-1", vcardHandlerChain, null, true);
        } catch (VcardIOException ex) {
            ex.printStackTrace();
            try {
                this.importVcard(uri, "iso-8859-1", vcardDefaultHandler, vcardCharsetInfo, false);
            } catch (VcardIOException ex2) {
                ex2.printStackTrace();
            }
        }
        // Charset choice. A detected charset wins; otherwise version 1 gives UTF-8, versions 2 to
        // 4 give SHIFT_JIS, and any other version gives null.
        String charset = vcardCharsetInfo.charset;
        if (charset == null) {
            final int version = vcardCharsetInfo.version;
            if (version != 1) {
                if (version != 2 && version != 3 && version != 4) {
                    charset = null;
                } else {
                    charset = "SHIFT_JIS";
                }
            } else {
                charset = "UTF-8";
            }
        }
        new ArrayList();
        final AppPreferences preferences = AppPreferences.getInstance(context);
        // vCard type matching the parser version recorded by the probing pass
        int vcardType;
        // The preference holds whatever the last importVcard call stored. If the probe needed the
        // second parser, the value is 2 and the second constant is chosen. A stored 0 or any other
        // value gives 1.
        if (preferences.getInt("VcardVersionWhenRestore", 0) == 1) {
            vcardType = -1073741824;
        } else if (preferences.getInt("VcardVersionWhenRestore", 0) == 2) {
            vcardType = -1073741823;
        } else {
            vcardType = 1;
        }
        VcardContactBuilder vcardContactBuilder;
        // With no charset, the builder gets nulls and the parse itself falls back to iso-8859-1.
        if (charset != null) {
            vcardContactBuilder = new VcardContactBuilder(context, charset, charset, vcardType);
        } else {
            vcardContactBuilder = new VcardContactBuilder(context, null, null, vcardType);
            charset = "iso-8859-1";
        }
        final ContentResolver contentResolver2 = context.getContentResolver();
        // The collector is attached as an entry handler so each built contact is passed to it
        // during the final pass.
        final VcardUriCollector vcardUriCollector = new VcardUriCollector(contentResolver2);
        vcardContactBuilder.entryHandlers.add(vcardUriCollector);
        try {
            // A false result ends the restore here; an IO exception is only printed.
            if (!this.importVcard(uri, charset, vcardContactBuilder, vcardCharsetInfo, false)) {
                return;
            }
        } catch (VcardIOException ex3) {
            ex3.printStackTrace();
        }
        final ArrayList uris = vcardUriCollector.uris;
        if (uris != null && uris.size() == 1) {
            final Uri importedUri = (Uri) uris.get(0);
        }
    }

    /**
     * Decompresses the message backup into decompress.xml, parses it with SAX into
     * SmsXmlHandler.messages, and inserts each message into the SMS provider. Per-message failures
     * are caught inside the loop so one bad entry does not stop the rest. Any failure before the
     * loop skips the whole restore and the temporary-file deletion.
     */
    public final void restoreSms(final Context context, final String backupPath) {
        final Uri sentUri = Uri.parse("content://sms/sent");
        final Uri smsUri = Uri.parse("content://sms");
        final String decompressedPath = context.getFilesDir() + "/" + "decompress.xml";
        if (BackupFiles.decompress(context, backupPath, decompressedPath) == -1) {
            return;
        }
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        final boolean debug = AppPreferences.getInstance(context).getBuildBackupLog(false);
        try {
            final FileInputStream fileStream = new FileInputStream(decompressedPath);
            final BufferedInputStream bufferedStream = new BufferedInputStream(fileStream);
            final XMLReader xmlReader = factory.newSAXParser().getXMLReader();
            final SmsXmlHandler xmlHandler = new SmsXmlHandler();
            xmlReader.setContentHandler(xmlHandler);
            xmlReader.parse(new InputSource(bufferedStream));
            final ArrayList messages = xmlHandler.messages;
            final ContentValues values = new ContentValues();
            // smsCount becomes the parsed total, including messages later skipped as duplicates;
            // this is the figure run reports.
            SmsCallRestoreTask.smsCount = messages.size();
            final ContentResolver contentResolver = context.getContentResolver();
            final SQLiteDatabase writableDatabase = SmsDatabaseHelper.getInstance(context).getWritableDatabase();
            try {
                // Empties the sms table of the SmsDatabaseHelper database. A failure is only
                // printed, and the database is closed either way.
                writableDatabase.delete("sms", null, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                writableDatabase.close();
            }
            // Duplicate checking is on when the helper's check mode is nonzero.
            final boolean checkDuplicates = SmsDatabaseHelper.getInstance(context).getCheckMode(context) != 0;
            // With the backup-log preference on, three marker messages with address SAMPLE_TEST
            // are inserted into the generic, sent and inbox URIs.
            if (debug) {
                values.clear();
                values.put("address", "SAMPLE_TEST");
                values.put("body", "sms");
                contentResolver.insert(Uri.parse("content://sms"), values);
                values.clear();
                values.put("address", "SAMPLE_TEST");
                values.put("body", "sent");
                contentResolver.insert(Uri.parse("content://sms/sent"), values);
                values.clear();
                values.put("address", "SAMPLE_TEST");
                values.put("body", "inbox");
                contentResolver.insert(Uri.parse("content://sms/inbox"), values);
            }
            int restored = 0;
            // Walks the list from last to first. With 3 messages, indices 2, 1 and 0 are inserted
            // in turn while progress reports 1, 2 and 3.
            for (int index = SmsCallRestoreTask.smsCount - 1; index >= 0; index--) {
                try {
                    final SmsXmlHandler.Message entry = (SmsXmlHandler.Message) messages.get(index);
                    // Counted before the duplicate check, so skipped messages still advance the
                    // progress number.
                    restored++;
                    sendProgress(restored, 2, false, 0, 0, 0);
                    // Bodies are stored Base64 encoded; they are decoded with flag 2 and turned
                    // into a String in the platform default charset.
                    final String body = new String(Base64.decode(entry.body.toString().getBytes(), 2));
                    if (checkDuplicates) {
                        // A message already known to the helper by date and address is skipped
                        // without an insert.
                        if (SmsDatabaseHelper.getInstance(context).containsMessage(entry.date, entry.address)) {
                            if (debug) {
                                AppUtils2.log("restoreSms: Trung tin nhan khong chen");
                            }
                            continue;
                        }
                    }
                    final long threadId = getThreadId(context, entry.address);
                    values.clear();
                    // Thread ids that are not positive, including the -1 miss from getThreadId,
                    // are stored as 0.
                    if (threadId > 0L) {
                        values.put("thread_id", Long.valueOf(threadId));
                    } else {
                        values.put("thread_id", Integer.valueOf(0));
                    }
                    values.put("address", AppUtils2.stripPunctuation(entry.address));
                    values.put("body", body);
                    values.put("date", Long.valueOf(entry.date));
                    values.put("person", Long.valueOf(entry.person));
                    values.put("type", Integer.valueOf(entry.type));
                    // Every restored message is marked read, whatever its original state.
                    values.put("read", Boolean.TRUE);
                    try {
                        final Uri insertedUri = contentResolver.insert(smsUri, values);
                        if (debug) {
                            AppUtils2.log("URI BT: " + insertedUri);
                        }
                    } catch (Exception e) {
                        if (debug) {
                            AppUtils2.log("Loi  0" + e.getLocalizedMessage());
                        }
                        try {
                            // If the generic SMS URI rejects the insert, the same values are tried
                            // once more against the sent URI; a second failure is only logged.
                            final Uri insertedUri = contentResolver.insert(sentUri, values);
                            if (debug) {
                                AppUtils2.log("URI SS: " + insertedUri);
                            }
                        } catch (Exception e1) {
                            if (debug) {
                                AppUtils2.log("Loi 1  " + e1.getLocalizedMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    if (debug) {
                        AppUtils2.log("Loi 2  " + e.getLocalizedMessage());
                    }
                }
            }
            // Deletes the conversation with id -1 after all inserts, then removes the temporary
            // XML.
            contentResolver.delete(Uri.parse("content://sms/conversations/-1"), null, null);
            new File(decompressedPath).delete();
        } catch (Exception e) {
            if (debug) {
                StringHelpers.appendMessageAndLog(e, new StringBuilder("Loi  3"));
            }
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        final int restoreFlags = this.restoreFlags;
        final Object progressLock = SmsCallRestoreTask.progressLock;
        synchronized (progressLock) {
            sendProgress(0, 0, false, 0, 0, 0);
            // The external storage root plus packageDirPath gives rootPath, and the local backups
            // live in its BACKUP/ folder.
            externalRootPath = Environment.getExternalStorageDirectory().toString();
            rootPath = externalRootPath + packageDirPath;
            String backupDir = rootPath + "BACKUP/";
            if (fromServer) {
                // Server backups come from the app-private files folder instead of external
                // storage.
                backupDir = context.getFilesDir() + "/BACKUP/SERVER/";
            }
            if (AppPreferences.getInstance(context).getBuildBackupLog(false)) {
                AppUtils2.log("RestoreRunnable::doRestore: Bat dau phuc hoi: " + backupDir);
            }
            final String vcfPath = context.getFilesDir() + "/" + "decompress.vcf";
            sendProgress(0, 5, false, 0, 0, 0);
            // restoreFlags bits: 4 = contacts, 1 = messages, 2 = call log
            if ((restoreFlags & 0x4) > 0) {
                if (AppPreferences.getInstance(context).getBuildBackupLog(false)) {
                    AppUtils2.log("RestoreRunnable::doRestore: Phuc hoi danh ba");
                }
                final int type_restore = 7;
                sendProgress(0, type_restore, false, 0, 0, 0);
                // Cts.bkm is decompressed to decompress.vcf and imported through a file URI; the
                // file is deleted afterwards if it exists.
                if (BackupFiles.decompress(context, backupDir + "Cts" + ".bkm", vcfPath) != -1) {
                    SmsCallRestoreTask.contactCount = 0;
                    restoreContacts(Uri.parse("file://" + vcfPath));
                    final File file = new File(vcfPath);
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    SmsCallRestoreTask.contactCount = 0;
                }
            } else {
                SmsCallRestoreTask.contactCount = 0;
            }
            if ((restoreFlags & 0x1) > 0) {
                if (AppPreferences.getInstance(context).getBuildBackupLog(false)) {
                    AppUtils2.log("RestoreRunnable::doRestore: Phuc hoi tin nhan");
                }
                // Reset before restoreSms, which sets it to the parsed total.
                SmsCallRestoreTask.smsCount = 0;
                final int type_restore2 = 6;
                sendProgress(0, type_restore2, false, 0, 0, 0);
                if (AppPreferences.getInstance(context).getBuildBackupLog(false)) {
                    logSmsTable();
                }
                // Mse.bkm holds the messages. When the backup-log preference is on, the SMS table
                // is logged on both sides of the restore for comparison.
                restoreSms(context, backupDir + "Mse" + ".bkm");
                if (AppPreferences.getInstance(context).getBuildBackupLog(false)) {
                    logSmsTable();
                }
            } else {
                SmsCallRestoreTask.smsCount = 0;
            }
            if ((restoreFlags & 0x2) > 0) {
                if (AppPreferences.getInstance(context).getBuildBackupLog(false)) {
                    AppUtils2.log("RestoreRunnable::doRestore: Phuc hoi nhat ki");
                }
                // Reset before restoreCallLog, which increments it once per complete record. For
                // example, flags 3 restore messages and the call log but skip contacts.
                SmsCallRestoreTask.callCount = 0;
                final int type_restore3 = 8;
                sendProgress(0, type_restore3, false, 0, 0, 0);
                restoreCallLog(context, backupDir + "Clg" + ".bkm");
            } else {
                SmsCallRestoreTask.callCount = 0;
            }
            // Clears a static path on BackupRestoreCompleteNotifyActivity before completion is
            // announced.
            BackupRestoreCompleteNotifyActivity.restoredFilePath = "";
            // The completion message carries the three static totals in sms, contact, call order,
            // matching the parameter order of sendProgress.
            sendProgress(0, 0, true, SmsCallRestoreTask.smsCount, SmsCallRestoreTask.contactCount, SmsCallRestoreTask.callCount);
        }
    }
}
