package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The private call log of the safe box: database safebox_calllog.db, table calllog. The column
 * order matters: queries read position 1 as the number, 2 the date, 3 the duration, 4 the call
 * type, 5 the "new" flag and 6 the user.
 */
public final class CallLogStore extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "safebox_calllog.db";
    public static final String TABLE = "calllog";
    public static final String[] COLUMNS = {"_id", "number", "date", "duration", "type", "call_new", "user_id"};

    public static CallLogStore instance;
    /** Shared by the static methods; openDatabase reopens it when it is missing or closed. */
    public static SQLiteDatabase database;

    public CallLogStore(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static synchronized CallLogStore getInstance(Context context) {
        if (instance == null) {
            instance = new CallLogStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE + " (" + COLUMNS[0] + " integer primary key autoincrement, "
                + COLUMNS[1] + " text, " + COLUMNS[2] + " long, " + COLUMNS[3] + " long, " + COLUMNS[4] + " integer, "
                + COLUMNS[5] + " integer, " + COLUMNS[6] + " integer, unique (" + COLUMNS[1] + ", " + COLUMNS[2] + "));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE);
        onCreate(db);
    }

    public static synchronized void openDatabase() {
        if ((database == null || !database.isOpen()) && instance != null) {
            database = instance.getWritableDatabase();
        }
    }

    public static void initialize() {
        openDatabase();
    }

    /** Stores one call; returns the new row id, or -1 when the call is already stored. */
    public static long insert(String number, long date, long duration, int type, int isNew) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNS[1], number);
        values.put(COLUMNS[2], date);
        values.put(COLUMNS[3], duration);
        values.put(COLUMNS[4], type);
        values.put(COLUMNS[5], isNew);
        values.put(COLUMNS[6], 1);
        return database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Removes every stored call of the number. */
    public static int delete(String number) {
        openDatabase();
        return database.delete(TABLE, COLUMNS[1] + " = ?", new String[]{number});
    }

    public static int count() {
        openDatabase();
        Cursor cursor = database.rawQuery("select count(*) from " + TABLE, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds the calls of a backup (rows in COLUMNS order); calls already stored are skipped.
     * Returns how many calls the store holds afterwards. The cursor is closed.
     */
    public static int restoreCallLogs(Cursor cursor) {
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    insert(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getInt(4), cursor.getInt(5));
                }
            } finally {
                cursor.close();
            }
        }
        return count();
    }

    /** A call row (columns as in COLUMNS) as a list entry. */
    public static FileEntry readEntry(Cursor cursor) {
        FileEntry entry = new FileEntry(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getInt(4), cursor.getInt(5));
        entry.number = cursor.getString(1);
        entry.date = cursor.getLong(2);
        entry.callType = cursor.getInt(4);
        return entry;
    }

    /** The numbers of the private call log, each with its latest call, newest first. */
    public static ArrayList<FileEntry> getCallLogs(Context context) {
        getInstance(context);
        openDatabase();
        return readEntries(database.rawQuery("SELECT _id, number, max(date) as date, duration, type, call_new, user_id FROM " + TABLE
                + " WHERE user_id = 1 GROUP BY number ORDER BY date DESC", null));
    }

    /** The calls of the cursor, which is closed after. */
    private static ArrayList<FileEntry> readEntries(Cursor cursor) {
        ArrayList<FileEntry> entries = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                entries.add(readEntry(cursor));
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    public static int countCallsForNumber(String number) {
        openDatabase();
        Cursor cursor = database.rawQuery("select count(*) from " + TABLE + " where number = ?", new String[]{number});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The calls of a number, newest first, ten from offset on. */
    public static ArrayList<FileEntry> getCallPage(int offset, String number) {
        openDatabase();
        return readEntries(database.query(TABLE, COLUMNS, "number = ?", new String[]{number}, null, null,
                "date DESC", offset + ",10"));
    }
}
