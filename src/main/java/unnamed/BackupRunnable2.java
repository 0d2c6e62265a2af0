package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Base64;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Backs up the messages, contacts and call log chosen in the backup options to the memory card
 * (BKAV/BACKUP) and/or the upload server, reporting progress to the handler: type_backup 1
 * contacts, 2 messages, 3 call log, 4 upload, 5 packing; backup_complete with upload_success at
 * the end.
 */
public final class BackupRunnable2 implements Runnable {
    /** Totals of the running backup, for the progress percentages. */
    public static int contactCount;
    public static int smsCount;
    public static int callLogCount;

    public final Context context;
    public final Handler handler;

    public BackupRunnable2(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static String backupFolderPath() {
        return Environment.getExternalStorageDirectory().toString() + File.separator + "BKAV" + File.separator + "BACKUP" + File.separator;
    }

    static void sendProgress(Handler handler, int count, int type) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("number_backuped", count);
        data.putInt("type_backup", type);
        data.putBoolean("backup_complete", false);
        message.setData(data);
        handler.sendMessage(message);
    }

    /** Writes the contacts as one vCard file, through the vCards the contacts provider builds. */
    public static int writeContacts(Context context, String path, Handler handler) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.LOOKUP_KEY}, null, null, null);
        int written = 0;
        OutputStream out = new FileOutputStream(path);
        try {
            if (cursor != null) {
                contactCount = cursor.getCount();
                byte[] buffer = new byte[8192];
                while (cursor.moveToNext()) {
                    Uri vcardUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, cursor.getString(0));
                    try {
                        AssetFileDescriptor fd = resolver.openAssetFileDescriptor(vcardUri, "r");
                        InputStream in = fd.createInputStream();
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                        in.close();
                        fd.close();
                        written++;
                        sendProgress(handler, written, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            out.close();
            if (cursor != null) {
                cursor.close();
            }
        }
        BackupFiles.contactCount = written;
        return written;
    }

    /** Writes the messages as &lt;smses&gt; of &lt;sms&gt; elements, bodies in Base64. */
    public static int writeMessages(Context context, String path, Handler handler) throws IOException {
        Cursor cursor = BackupFiles.queryRecords(context);
        int written = 0;
        Writer writer = new FileWriter(path);
        try {
            XmlSerializer xml = Xml.newSerializer();
            xml.setOutput(writer);
            xml.startDocument("UTF-8", true);
            xml.startTag(null, "smses");
            if (cursor != null) {
                smsCount = cursor.getCount();
                while (cursor.moveToNext()) {
                    String body = cursor.getString(3);
                    xml.startTag(null, "sms");
                    xml.attribute(null, "address", String.valueOf(cursor.getString(0)));
                    xml.attribute(null, "person", String.valueOf(cursor.getLong(1)));
                    xml.attribute(null, "date", String.valueOf(cursor.getLong(2)));
                    xml.attribute(null, "type", String.valueOf(cursor.getInt(4)));
                    xml.attribute(null, "body", Base64.encodeToString((body == null ? "" : body).getBytes(), Base64.NO_WRAP));
                    xml.endTag(null, "sms");
                    written++;
                    sendProgress(handler, written, 2);
                }
            }
            xml.endTag(null, "smses");
            xml.endDocument();
        } finally {
            writer.close();
            if (cursor != null) {
                cursor.close();
            }
        }
        return written;
    }

    /** Writes the call log, eight lines per call, "null" for a missing value. */
    public static int writeCallLog(Context context, String path, Handler handler) throws IOException {
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{"number", "date", "type", "duration", "new", "name", "numbertype", "numberlabel"},
                null, null, "date ASC");
        int written = 0;
        Writer writer = new FileWriter(path);
        try {
            if (cursor != null) {
                callLogCount = cursor.getCount();
                while (cursor.moveToNext()) {
                    for (int i = 0; i < 8; i++) {
                        String value = cursor.getString(i);
                        writer.write(value == null ? "null" : value.replace('\n', ' '));
                        writer.write('\n');
                    }
                    written++;
                    sendProgress(handler, written, 3);
                }
            }
        } finally {
            writer.close();
            if (cursor != null) {
                cursor.close();
            }
        }
        return written;
    }

    /**
     * Backs up the types in flags (1 messages, 2 call log, 4 contacts) to the card and/or the
     * server. Returns {saved to the card, uploaded}; uploaded is false when no upload was asked for.
     */
    public static boolean[] runBackup(Context context, int flags, boolean toCard, boolean toServer, Handler handler) {
        String work = context.getFilesDir() + File.separator;
        String target = toCard ? backupFolderPath() : work;
        new File(target).mkdirs();
        boolean saved = true;
        boolean uploaded = true;
        int[] types = {BackupFiles.contactsType, BackupFiles.messagesType, BackupFiles.callLogType};
        String[] names = {"Cts", "Mse", "Clg"};
        for (int i = 0; i < types.length; i++) {
            if ((flags & types[i]) == 0) {
                continue;
            }
            String plain = work + names[i] + ".tmp";
            String packed = target + names[i] + ".bkm";
            try {
                if (types[i] == BackupFiles.contactsType) {
                    writeContacts(context, plain, handler);
                } else if (types[i] == BackupFiles.messagesType) {
                    writeMessages(context, plain, handler);
                } else {
                    writeCallLog(context, plain, handler);
                }
                sendProgress(handler, 0, 5);
                if (BackupFiles.compress(plain, packed) == -1) {
                    saved = false;
                    continue;
                }
                if (toServer) {
                    sendProgress(handler, 0, 4);
                    uploaded &= BackupFiles.uploadBackupFile(context, packed, types[i]);
                }
                if (!toCard) {
                    new File(packed).delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            } finally {
                new File(plain).delete();
            }
        }
        if (toCard && saved) {
            BackupFiles.backupFolder = target;
        }
        return new boolean[]{saved, toServer && uploaded};
    }

    @Override
    public final void run() {
        BackupOptions prefs = BackupOptions.getInstance(context);
        int flags = 0;
        if (prefs.isSmsSelected()) {
            flags |= BackupFiles.messagesType;
        }
        if (prefs.isCallLogSelected()) {
            flags |= BackupFiles.callLogType;
        }
        if (prefs.isContactsSelected()) {
            flags |= BackupFiles.contactsType;
        }
        contactCount = 0;
        BackupFiles.contactCount = 0;
        smsCount = 0;
        callLogCount = 0;
        boolean[] result = runBackup(context, flags, prefs.getBoolean("SaveFileInSDCARD", false), prefs.isSaveToServer(), handler);
        sendProgress(handler, 0, 99);
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putBoolean("backup_complete", true);
        data.putBoolean("upload_success", result[1]);
        message.setData(data);
        handler.sendMessage(message);
    }
}
