/*
 * Keeps blocked notifications, a package white list and a per-app ignore list in a local SQLite
 * database at version 1. A single helper comes from getInstance. All static helpers share one
 * writable SQLiteDatabase held in a static field, which ensureDatabase reopens whenever it is null
 * or closed. Query helpers catch every exception, print it and fall back to false or 0, so callers
 * cannot tell a failed query from an empty result.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NotificationBlockDb extends SQLiteOpenHelper {
    public static NotificationBlockDb instance;

    public static SQLiteDatabase database;

    public NotificationBlockDb(Context paramContext) {
        super(paramContext, "disturb_notification_block.db", null, 1);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
        // An upgrade discards all stored rows: every table is dropped and then rebuilt by
        // onCreate, so no data carries over between versions.
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS notification_block");
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS white_list_disturb_block");
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS ignore_thirdty_day_disturb_block");
        onCreate(paramSQLiteDatabase);
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        paramSQLiteDatabase.execSQL("CREATE TABLE notification_block(id INTEGER PRIMARY KEY AUTOINCREMENT, notification_title TEXT, notification_content TEXT, notification_package_name TEXT, notification_time INTEGER, notification_id INTEGER, notification_icon BLOB )");
        paramSQLiteDatabase.execSQL("CREATE TABLE white_list_disturb_block(package_name_white_list_disturb TEXT , notification_id_white_list_disturb INTEGER )");
        paramSQLiteDatabase.execSQL("CREATE TABLE ignore_thirdty_day_disturb_block(package_name_app_ignore TEXT , time_ignore_app INTERGER )");
    }

    @Override
    public final void finalize() throws Throwable {
        // Closes the shared static helper, not just this object, which affects every user of the
        // shared database.
        NotificationBlockDb notificationBlockDb = instance;
        if (notificationBlockDb != null)
            notificationBlockDb.close();
        super.finalize();
    }

    public static boolean isNotificationBlocked(int paramInt, String paramString) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            String str = "(notification_package_name LIKE ?) AND (notification_id LIKE ?)";
            // Matches with LIKE on both columns, so the integer id is compared as text. Any
            // returned row counts as blocked.
            cursor = database.query(true, "notification_block", new String[] { "notification_package_name", "notification_id" }, str, new String[] { paramString, String.valueOf(paramInt) }, null, null, null, null);
            if (cursor.moveToNext()) {
                cursor.close();
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    /**
     * Returns the id of the first row with this package name and notification id. It returns 0
     * when no row matches or the query fails.
     */
    public static long getBlockId(int paramInt, String paramString) {
        long l = 0L;
        ensureDatabase();
        Cursor cursor = null;
        try {
            String str = "SELECT id FROM notification_block WHERE notification_package_name =? AND notification_id =?";
            cursor = database.rawQuery(str, new String[] { paramString, String.valueOf(paramInt) });
            if (cursor.moveToNext())
                l = cursor.getLong(0);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return l;
    }

    public static boolean isWhiteListed(String paramString) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            String str = "(package_name_white_list_disturb LIKE ?)";
            // Only the package name decides the match; the notification id column is fetched but
            // not used in the test.
            cursor = database.query(true, "white_list_disturb_block", new String[] { "package_name_white_list_disturb", "notification_id_white_list_disturb" }, str, new String[] { paramString }, null, null, null, null);
            if (cursor.moveToNext()) {
                cursor.close();
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    public static long countBlockedNotifications() {
        long l = 0L;
        ensureDatabase();
        try {
            SQLiteDatabase sQLiteDatabase = database;
            // Counts every row in notification_block, whatever its package.
            l = DatabaseUtils.queryNumEntries(sQLiteDatabase, "notification_block");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return l;
    }

    public static void removeWhiteListEntry(String paramString) {
        ensureDatabase();
        try {
            String str = "DELETE FROM white_list_disturb_block WHERE package_name_white_list_disturb=?";
            // Deletes every white-list row for this package, binding the name as an argument.
            database.execSQL(str, new Object[] { paramString });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Creates the helper lazily on the first call. Later calls ignore their context and return the
     * same object.
     */
    public static NotificationBlockDb getInstance(Context paramContext) {
        if (instance == null) {
            NotificationBlockDb notificationBlockDb = new NotificationBlockDb(paramContext);
            instance = notificationBlockDb;
        }
        return instance;
    }

    // Opens the shared database before the list of blocked notifications is read from it
    public static void getListNotification() {
        ensureDatabase();
    }

    // Reopens the shared writable database when it is missing or closed
    public static void ensureDatabase() {
        SQLiteDatabase sQLiteDatabase = database;
        // Throws NullPointerException if getInstance has not yet set instance, so getInstance must
        // run before any static helper.
        if (sQLiteDatabase == null || !sQLiteDatabase.isOpen())
            database = instance.getWritableDatabase();
    }

    /**
     * Overwrites the title, content and time of the row whose id equals paramLong1. Package name,
     * notification id and icon keep their values, and an unknown id updates nothing.
     */
    public static void updateNotification(long paramLong1, long paramLong2, String paramString1, String paramString2) {
        ensureDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("notification_title", paramString1);
            contentValues.put("notification_content", paramString2);
            contentValues.put("notification_time", Long.valueOf(paramLong2));
            SQLiteDatabase sQLiteDatabase1 = database;
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder1 = stringBuilder.append("id = ");
            stringBuilder1 = stringBuilder1.append(paramLong1);
            String str = stringBuilder1.toString();
            // The id is written into the where clause as a number, so no selection arguments are
            // passed.
            sQLiteDatabase1.update("notification_block", contentValues, str, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
