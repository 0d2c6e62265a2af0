package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The private-message store of the safe box (tables conversation and sms), as the screens and
 * tasks reach it. The store itself is SmsHelper; this class hands each call on to it and shares
 * its open database.
 */
public final class DatabaseHelper {
    public static DatabaseHelper instance;
    /** The open store, the same connection as SmsHelper.database once a call has opened it. */
    public static SQLiteDatabase database;
    public static final String[] SMS_COLUMNS = SmsHelper.smsColumns;
    /** The conversation the message screen opens on next. */
    public static int currentThreadId = -1;

    public final SmsHelper store;

    public DatabaseHelper(SmsHelper store) {
        this.store = store;
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        SmsHelper store = SmsHelper.getInstance(context.getApplicationContext());
        if (instance == null || instance.store != store) {
            instance = new DatabaseHelper(store);
        }
        openDatabase();
        return instance;
    }

    /** Opens the store when it is closed and shares its connection. */
    public static void openDatabase() {
        SmsHelper.ensureDatabase();
        database = SmsHelper.database;
    }

    public static void open() {
        openDatabase();
    }

    public static void ensureOpen() {
        openDatabase();
    }

    public static void ensureDatabase() {
        openDatabase();
    }

    public static int count() {
        openDatabase();
        return SmsHelper.countMessages();
    }

    public static int getSmsCount() {
        return count();
    }

    public static int findThreadId(String address) {
        openDatabase();
        return SmsHelper.findThreadId(address);
    }

    public static int getThreadId(String address) {
        return findThreadId(address);
    }

    public static int getMsgCount(int threadId) {
        openDatabase();
        return SmsHelper.getMsgCount(threadId);
    }

    public static int getMessageCount(int threadId) {
        return getMsgCount(threadId);
    }

    /**
     * The private conversation of this address, 0 when there is none (the import screens then
     * make one; see getImportCount).
     */
    public static int getMessageCount(String address) {
        return findThreadId(address);
    }

    /**
     * Makes the private conversation that a phone thread of threadMessageCount messages is
     * imported into, its snippet the given text; returns the new conversation's id.
     */
    public final long getImportCount(int threadMessageCount, Context context, String snippet) {
        openDatabase();
        return SmsHelper.insertConversation(threadMessageCount, context, snippet);
    }

    public static long insertMessage(Context context, int threadId, String address, long date, int read, int type,
                                     String body, int userId, int encrypt, int status) {
        openDatabase();
        return SmsHelper.insertSms(context, threadId, address, date, read, type, body, userId, encrypt, status);
    }

    /** A new conversation of the given owner with its first snippet; returns its id. */
    public static long insertThread(int userId, Context context, String snippet) {
        openDatabase();
        return SmsHelper.insertThread(userId, context, snippet);
    }

    public static long createThread(int userId, Context context, String snippet) {
        return insertThread(userId, context, snippet);
    }

    /** Stores the message's body again, encrypted. */
    public static void encryptSms(long id, Context context, String body) {
        openDatabase();
        SmsHelper.updateBody(id, context, body);
    }

    public static ChatMessage readMessage(Context context, Cursor cursor) {
        return SmsHelper.readMessage(context, cursor);
    }

    public static ChatMessage readMessageRow(Context context, Cursor cursor) {
        return SmsHelper.readMessageFromCursor(context, cursor);
    }

    public static void markThreadRead(int threadId) {
        openDatabase();
        SmsHelper.markThreadRead(threadId);
    }

    public static void updateSnippet(int convId, int msgId, Context context, String snippet) {
        openDatabase();
        SmsHelper.updateSnippet(convId, msgId, context, snippet);
    }

    /** Restores messages from a backup cursor; returns how many are now stored. */
    public static int restoreMessages(Activity activity, Cursor cursor) {
        openDatabase();
        return SmsHelper.restoreMessages(activity, cursor);
    }

    public static int importCursor(Activity activity, Cursor cursor) {
        return restoreMessages(activity, cursor);
    }

    public static void setCurrentThread(int threadId) {
        currentThreadId = threadId;
    }

    /** Opens a conversation: it becomes the current one and its messages count as read. */
    public static void openThread(int threadId) {
        setCurrentThread(threadId);
        markThreadRead(threadId);
    }
}
