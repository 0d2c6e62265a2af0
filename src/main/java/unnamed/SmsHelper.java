/*
 * Keeps an encrypted local message store in an SQLite database with two tables. The conversation
 * table has one row per thread with an encrypted snippet and msg_count. The sms table has one row
 * per message, unique on address, date and user_id. The helper lives in the static instance
 * created by getInstance, and the static methods reach the shared static database through
 * ensureDatabase, so getInstance must run first. Bodies and snippets are encrypted with
 * AnimationBase.encryptAes under the key from AppUtils.getKey and decrypted on read.
 * restoreMessages copies rows from another cursor, matching each to a thread by address or
 * creating one.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

public final class SmsHelper extends SQLiteOpenHelper {
    /**
     * Until getInstance has set this, ensureDatabase cannot open the database, and most callers'
     * queries fall into their fallback results.
     */
    public static SmsHelper instance;
    /**
     * Shared writable handle that ensureDatabase reopens whenever it is null or closed.
     */
    public static SQLiteDatabase database;

    /**
     * Positions matter here: index 1 is msg_count, 2 the encrypted snippet, 3 user_id and 4 the
     * encrypt flag, and the methods below refer to columns by these indexes.
     */
    public static final String[] conversationColumns = {"_id", "msg_count", "snippet", "user_id", "encrypt"};
    /**
     * onCreate creates the sms table in this order, and readMessage and parseRestoredSms read
     * cursor columns by position. So index 2 is the address, 6 the body, 8 the encrypt flag and 10
     * the status, and reordering breaks both.
     */
    public static final String[] smsColumns = {
        "_id",
        "thread_id",
        "address",
        "date",
        "read",
        "type",
        "body",
        "user_id",
        "encrypt",
        "data_type",
        "status"
    };

    @Override
    public final void finalize() throws Throwable {
        // Closes whatever helper is held in the static instance, not necessarily this object.
        SmsHelper dbHelper = instance;
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.finalize();
    }

    public static boolean isDuplicate(String sms, long timeMillis, String body, int userId) {
        ensureDatabase();
        int smsCount = 0;
        try {
            // Address and body are bound parameters, while userId and timeMillis are concatenated
            // numbers; insertSms passes the encrypted body, so the match is on the stored text.
            String query = "select count(*) from sms where user_id = " + userId + " and address = ? and date = " + timeMillis + " and body = ?";
            Cursor isDuplicate = database.rawQuery(query, new String[]{String.valueOf(sms), String.valueOf(body)});
            if (isDuplicate != null) {
                isDuplicate.moveToFirst();
                smsCount = isDuplicate.getInt(0);
                isDuplicate.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure leaves the count at 0, so the message is treated as new.
        return smsCount > 0;
    }

    public static int countMessages() {
        SQLiteDatabase database;
        ensureDatabase();
        int count = 0;
        try {
            database = SmsHelper.database;
            String query = "select count(*) from sms";
            Cursor cursor = database.rawQuery(query, null);
            // count(*) yields one row; if the query fails the result stays 0.
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (Exception ignored) {
        }

        return count;
    }

    /**
     * Synchronized so two threads cannot both create a helper; the first caller's context is the
     * one kept.
     */
    public static synchronized SmsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SmsHelper(context);
        }
        return instance;
    }

    public static int getMsgCount(int conversationId) {
        ensureDatabase();
        int count = 0;
        String query;
        Cursor cursor;
        try {
            // Returns 0 both when the conversation row does not exist and when the query fails.
            query = "SELECT " + conversationColumns[1] + " FROM conversation WHERE _id=" + conversationId;
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    public static ChatMessage parseRestoredSms(Activity activity, Cursor cursor) {
        byte[] key;
        String returnAddress;

        try {
            // Columns are read by position in smsColumns order; column 8, the encrypt flag, is
            // skipped and the body is tried as ciphertext regardless.
            int id = cursor.getInt(0);
            int threadId = cursor.getInt(1);
            String sms2 = cursor.getString(2);
            AppUtils.getConfigValue(activity, sms2);
            long date = cursor.getLong(3);
            int read = cursor.getInt(4);
            int type = cursor.getInt(5);
            String str = cursor.getString(6);
            str.replaceAll("\n", "");
            int conversationId = cursor.getInt(7);
            int dataType = cursor.getInt(9);

            int status = 0;

            // If column 10 cannot be read, the status stays 0 and the row is still restored.
            try {
                status = cursor.getInt(10);
            } catch (Exception e) {
                AppLogger.logError("Restore SMS :" + e.getMessage());
            }

            key = AppUtils.getKey(activity);

            try {
                returnAddress = AnimationBase.decryptAes(str, key);
            } catch (Exception e) {
                e.printStackTrace();
                returnAddress = null;
            }

            // A body that fails to decrypt, or yields null, is kept as read, so plaintext source
            // rows are restored as they are.
            if (returnAddress == null) {
                returnAddress = str;
            }

            return new ChatMessage(id, sms2, date, read, type, returnAddress, conversationId, dataType, status, 0);

        } catch (Exception e) {
            AppLogger.logError("Restore SMS :" + e.getMessage());

            // Returning null makes restoreMessages skip this row.
            return null;
        }

    }

    /**
     * Scans every sms row in table order and takes the thread_id of the first address that
     * PhoneNumberUtils.compare accepts, or that equals sms as given or after
     * AppUtils.normalizePhoneNumber. Returns 0 when nothing matches and -1 when the scan throws.
     */
    public static int findThreadId(String sms) {
        ensureDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery("SELECT * FROM " + "sms", null);
            int threadId = 0;
            if (cursor != null) {
                int addressIndex = cursor.getColumnIndex("address");
                int threadIdIndex = cursor.getColumnIndex("thread_id");

                while (cursor.moveToNext()) {
                    String address = cursor.getString(addressIndex);
                    if (PhoneNumberUtils.compare(address, sms) || address.equals(sms) || address.equals(AppUtils.normalizePhoneNumber(sms))) {
                        threadId = cursor.getInt(threadIdIndex);
                        break;
                    }
                }
            }

            return threadId;
        } catch (Exception e) {
            return -1;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Copies each source row into this store and returns how many rows insertSms accepted. A
     * failure on one row only skips that row, and the source cursor is closed at the end.
     */
    public static int restoreMessages(Activity activity, Cursor cursor) {
        int restored = 0;
        if (cursor != null) {
            ensureDatabase();
            try {
                while (cursor.moveToNext()) {
                    try {
                        ChatMessage item = parseRestoredSms(activity, cursor);
                        if (item == null) {
                            continue;
                        }
                        String sms = item.name;
                        String body = item.label;
                        long dateInt = item.timestamp;
                        int conversationId = item.offset;
                        ensureDatabase();
                        int threadId;
                        try {
                            // The first two queries have the same form but take the normalized and
                            // the raw address; the third matches any address that contains sms.
                            String queryWithNormalizedPhone = "SELECT " + "thread_id" + " FROM " + "sms" + " WHERE address = ? order by " + "date" + " desc";
                            String queryExact = "SELECT " + "thread_id" + " FROM " + "sms" + " WHERE address = ? order by " + "date" + " desc ";
                            String queryFuzzy = "SELECT " + "thread_id" + " FROM " + "sms" + " WHERE address like ? order by " + "date" + " desc ";

                            Cursor cursorNormalized = database.rawQuery(queryWithNormalizedPhone, new String[]{String.valueOf(AppUtils.normalizePhoneNumber(sms))});
                            Cursor cursorExact = database.rawQuery(queryExact, new String[]{String.valueOf(sms)});
                            Cursor cursorFuzzy = database.rawQuery(queryFuzzy, new String[]{"%" + sms + "%"});

                            int idNormalized = 0;
                            // Results come newest first, so these loops leave the thread_id of the
                            // oldest matching row.
                            while (cursorNormalized.moveToNext()) {
                                idNormalized = cursorNormalized.getInt(0);
                            }

                            int idExact = 0;
                            while (cursorExact.moveToNext()) {
                                idExact = cursorExact.getInt(0);
                            }

                            // Only the newest fuzzy hit is used. It replaces idNormalized when the
                            // address is longer than 7 characters, the hit is nonzero, and it
                            // differs from idNormalized or idExact.
                            if (cursorFuzzy.moveToNext()) {
                                int idFuzzy = cursorFuzzy.getInt(0);
                                if (sms.length() > 7 && idFuzzy != 0 && (idFuzzy != idNormalized || idFuzzy != idExact)) {
                                    idNormalized = idFuzzy;
                                }
                            }
                            cursorNormalized.close();
                            cursorExact.close();
                            cursorFuzzy.close();

                            // Prefer the exact match, otherwise the normalized (or fuzzy) one
                            threadId = idExact;
                            // Traced case by case, this keeps idExact when it is nonzero and
                            // otherwise takes idNormalized, so the fuzzy hit counts only without
                            // an exact match. For example, idExact 0, idNormalized 4 and a fuzzy
                            // hit of 9 on a 10-character address give 9.
                            if ((idNormalized == 0 || idExact == 0) && (idNormalized != 0 || idExact == 0)) {
                                threadId = idNormalized;
                            }
                        } catch (Exception ignored) {
                            // A failed lookup yields -1, which falls into the new-thread branch
                            // below.
                            threadId = -1;
                        }

                        int level = item.level;
                        int mode = item.mode;
                        int sent = item.retryCount;

                        if (threadId <= 0) {
                            // Snippets are capped: an 80-character body becomes its first 55
                            // characters plus "...", 58 in all.
                            if (body.length() > 55) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(body.substring(0, 55));
                                sb.append("...");
                                threadId = (int) insertThread(conversationId, activity, sb.toString());
                            } else {
                                threadId = (int) insertThread(conversationId, activity, body);
                            }
                            // A negative result skips the count, but a 0 from the duplicate check
                            // still counts as restored.
                            if (insertSms(activity, threadId, sms, dateInt, 1, level, body, conversationId, mode, sent) < 0)
                                continue;

                        } else {
                            if (insertSms(activity, threadId, sms, dateInt, 1, level, body, conversationId, mode, sent) < 0)
                                continue;
                        }
                        restored += 1;

                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached even when the loop stopped on an exception, since that is caught just above.
            cursor.close();
        }
        return restored;
    }

    /**
     * Encrypts bodyText and returns 0 without inserting when a matching row already exists;
     * otherwise it inserts and returns the new row id. It returns -1 for a null context or any
     * failure, including a clash on the unique address, date and user_id key.
     */
    public static long insertSms(Context context, int threadId, String sms, long timeMillis, int statusId, int typeId, String bodyText, int userId, int op, int retries) {
        ensureDatabase();
        long row = -1;
        if (context != null) {
            try {
                ContentValues values = new ContentValues();
                values.put("thread_id", threadId);
                values.put("address", sms);
                values.put("date", timeMillis);
                values.put("read", statusId);
                values.put("type", typeId);
                values.put("data_type", op);
                values.put("status", retries);
                byte[] key = AppUtils.getKey(context);
                String encryptedBody = AnimationBase.encryptAes(bodyText, key);
                values.put("encrypt", 1);
                values.put("body", encryptedBody);
                values.put("user_id", userId);
                if (isDuplicate(sms, timeMillis, encryptedBody, userId)) {
                    return 0;
                }
                row = database.insertOrThrow("sms", null, values);
                // The msg_count statement is passed to rawQuery only after a real insert into a
                // known thread; errors from it are ignored and leave the returned row id
                // unchanged.
                if (row > 0 && threadId > 0) {
                    ensureDatabase();
                    try {
                        String query = "UPDATE  " + "conversation" + " SET " + conversationColumns[1] + " = " + conversationColumns[1] + " + 1 WHERE _id = " + threadId;
                        database.rawQuery(query, null);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                row = -1;
            }
        }
        return row;
    }

    /**
     * Inserts a conversation row with sms encrypted as the snippet, user written to msg_count and
     * 1 to user_id; returns the row id, or -1 on any failure.
     */
    public static long insertConversation(int user, Context context, String sms) {
        ensureDatabase();

        try {
            ContentValues conv = new ContentValues();
            byte[] key = AppUtils.getKey(context);
            String encryptedBody = AnimationBase.encryptAes(sms, key);
            conv.put("encrypt", 1);
            conv.put(conversationColumns[2], encryptedBody);
            conv.put(conversationColumns[1], user);
            conv.put(conversationColumns[3], 1);
            return database.insertOrThrow("conversation", null, conv);
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Creates a conversation for userId with msg_count 1 and the encrypted text as snippet; the
     * returned row id serves as the new thread id, or -1 on failure.
     */
    public static long insertThread(int userId, Context context, String sms) {
        ensureDatabase();
        try {
            ContentValues conv = new ContentValues();
            byte[] key = AppUtils.getKey(context);
            String encryptedBody = AnimationBase.encryptAes(sms, key);
            conv.put("encrypt", 1);
            conv.put(conversationColumns[2], encryptedBody);
            conv.put(conversationColumns[1], 1);
            conv.put(conversationColumns[3], userId);
            return database.insertOrThrow("conversation", null, conv);
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Returns one page of a thread, newest first: limit 20 with offset 40 gives the 41st to 60th
     * newest rows. A row that readMessage cannot decode appears as a null element, and the whole
     * result is null when the query fails.
     */
    public static ArrayList getMessages(Context context, int threadId, int limit, int offset) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + "sms" + " WHERE " + smsColumns[1] + "='" + threadId + "'" +
                " ORDER BY " + smsColumns[3] + " DESC LIMIT " + limit + " offset " + offset;

            cursor = database.rawQuery(query, null);

            ArrayList messages = new ArrayList();
            while (cursor.moveToNext()) {
                ChatMessage item = readMessage(context, cursor);
                messages.add(item);
            }
            return messages;
        } catch (Exception unused) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public SmsHelper(Context context) {
        // The file name and version 1 select the database; a higher version here would make
        // onUpgrade run.
        super(context, "safebox_message.db", null, 1);
    }

    /**
     * Any failure, such as instance still being null, is swallowed and leaves database as it was.
     */
    public static void ensureDatabase() {
        try {
            if (database == null || !database.isOpen()) {
                database = instance.getWritableDatabase();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Decodes one sms row by position. A row whose encrypt flag is 0 returns its plaintext body
     * and is also written back encrypted through updateBody, so later reads decrypt it.
     */
    public static ChatMessage readMessage(Context context, Cursor cursor) {
        try {
            int strength = 0;
            long id = cursor.getLong(0);
            int threadId = cursor.getInt(1);
            String sms = cursor.getString(2);
            AppUtils.getConfigValue(context, sms);
            long restoredDate = cursor.getLong(3);
            int restored = cursor.getInt(4);
            int messageType = cursor.getInt(5);
            String bodyText = cursor.getString(6);
            long isEncrypted = cursor.getLong(8);
            int simSlot = cursor.getInt(9);
            try {
                strength = cursor.getInt(10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isEncrypted == 0) {
                updateBody(id, context, bodyText);
            } else {
                byte[] key = AppUtils.getKey(context);
                bodyText = AnimationBase.decryptAes(bodyText, key);
            }
            return new ChatMessage(
                id,
                sms,
                restoredDate,
                restored,
                messageType,
                bodyText,
                simSlot,
                strength,
                0
            );

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same decoding as readMessage, without the getConfigValue call and built with a shorter
     * ChatMessage constructor.
     */
    public static ChatMessage readMessageFromCursor(Context context, Cursor cursor) {
        try {
            int state = 0;
            long id = cursor.getLong(0);
            int threadId = cursor.getInt(1);
            String sms = cursor.getString(2);
            long restoredDate = cursor.getLong(3);
            int restored = cursor.getInt(4);
            int messageType = cursor.getInt(5);
            String bodyText = cursor.getString(6);
            long isEncrypted = cursor.getLong(8);
            int sim = cursor.getInt(9);
            try {
                state = cursor.getInt(10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The key is fetched before the branch, so a getKey failure returns null even for
            // plaintext rows.
            byte[] key = AppUtils.getKey(context);
            if (isEncrypted == 0) {
                updateBody(id, context, bodyText);
            } else {
                bodyText = AnimationBase.decryptAes(bodyText, key);
            }
            return new ChatMessage(
                id,
                sms,
                restoredDate,
                restored,
                messageType,
                bodyText,
                sim,
                state
            );

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void markThreadRead(int threadId) {
        ensureDatabase();

        ContentValues values = new ContentValues();
        values.put("read", 1);
        // Only rows in the thread that are still unread are changed; errors from update are not
        // caught here, unlike most methods in this class.
        database.update("sms", values, "thread_id=? and read=?", new String[]{String.valueOf(threadId), String.valueOf(0)});
    }

    /**
     * Gets a thread ready to be opened: the shared database is reopened if needed and the
     * thread's messages are marked read.
     */
    public static void prepareThread(int threadId) {
        ensureDatabase();
        markThreadRead(threadId);
    }

    /**
     * Sets the sending status of one stored message: 1 sending, 2 failed, 3 sent, 4 delivered.
     */
    public static void updateStatus(long id, Context context, int status) {
        // Creating the singleton first lets this method open the database even if nothing else has
        // called getInstance yet.
        getInstance(context);
        ensureDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("status", status);
            database.update("sms", values, "_id=?", new String[]{String.valueOf(id)});
        } catch (Exception ignored) {
        }
    }

    /**
     * Encrypts body and sets the encrypt flag in a single update, so the two change together;
     * failures are ignored.
     */
    public static void updateBody(long id, Context context, String body) {
        ensureDatabase();
        try {
            ContentValues values = new ContentValues();
            String encryptedBody = AnimationBase.encryptAes(body, AppUtils.getKey(context));
            values.put("encrypt", 1);
            values.put("body", encryptedBody);
            database.update("sms", values, "_id=?", new String[]{String.valueOf(id)});
        } catch (Exception ignored) {
        }

    }

    /**
     * Selects the conversation row by msgId and writes the encrypted str as snippet, convId as
     * msg_count and 1 as the encrypt flag; failures are ignored.
     */
    public static void updateSnippet(int convId, int msgId, Context context, String str) {
        ensureDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(conversationColumns[2], AnimationBase.encryptAes(str, AppUtils.getKey(context)));
            values.put(conversationColumns[1], convId);
            values.put(conversationColumns[4], 1);
            database.update("conversation", values, "_id=?", new String[]{String.valueOf(msgId)});
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            String query1 = "create table if not exists " + "conversation" + " (_id integer primary key autoincrement," + conversationColumns[1] + " integer," + conversationColumns[2] + " text," + conversationColumns[3] + " integer," + conversationColumns[4] + " long);";
            db.execSQL(query1);

            // The unique key on address, date and user_id makes a second insert of the same
            // message throw in insertOrThrow, which insertSms reports as -1.
            String query2 = "create table if not exists " + "sms" + " (" + smsColumns[0] + " integer primary key autoincrement," + smsColumns[1] + " integer," + smsColumns[2] + " text," + smsColumns[3] + " long," + smsColumns[4] + " integer," + smsColumns[5] + " integer," + smsColumns[6] + " text," + smsColumns[7] + " integer," + smsColumns[8] + " long," + smsColumns[9] + " integer," + smsColumns[10] + " integer," + "unique" + " (address, date, user_id));";
            db.execSQL(query2);

        } catch (Exception ignored) {
        }
    }

    /**
     * Any upgrade drops both tables and recreates them empty, so stored conversations and messages
     * are lost.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        try {
            String query1 = "drop table conversation";
            db.execSQL(query1);

            String query2 = "drop table sms";
            db.execSQL(query2);

            onCreate(db);
        } catch (Exception ignored) {
        }
    }
}
