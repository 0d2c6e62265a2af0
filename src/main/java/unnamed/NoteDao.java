/*
 * Keeps a single SQLiteOpenHelper for the note database and a shared static writable handle that
 * openDatabase opens from that instance, so the handle can open only after getInstance has created
 * the instance. importNotes inserts one row into table note per cursor row, and importCursor,
 * restore and restoreNotes all delegate to it. onCreate builds the table and onUpgrade drops and
 * rebuilds it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NoteDao
        extends SQLiteOpenHelper {
    public static final String[] columns = new String[]{
            "_id",
            "snippet",
            "body",
            "time"
    };
    /**
     * Shared by every caller; openDatabase reopens it when it is null or closed.
     */
    public static SQLiteDatabase database;
    public static NoteDao instance;

    public NoteDao(Context context) {
        super(context, "note.db", null, 1);
    }

    public static synchronized NoteDao getInstance(Context context) {
        if (instance == null) {
            instance = new NoteDao(context);
        }
        return instance;
    }

    public static int importNotes(Cursor data) {
        int count = 0;
        if (data != null) {
            openDatabase();
            try {
                while (data.moveToNext()) {
                    ContentValues contentValues = new ContentValues();
                    // Cursor columns 1 and 2 become snippet and body; time is left unset and
                    // user_id is always 1.
                    contentValues.put(NoteDao.columns[1], data.getString(1));
                    contentValues.put(NoteDao.columns[2], data.getString(2));
                    contentValues.put("user_id", 1);
                    database.insertOrThrow("note", null, contentValues);
                    count++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cursor is closed after the loop, also when an exception ended it.
            data.close();
        }
        return count;
    }

    public static int importCursor(Cursor data) {
        return importNotes(data);
    }

    public static int restore(Cursor data) {
        return importNotes(data);
    }

    public final int restoreNotes(Cursor data) {
        return importNotes(data);
    }

    public static void open() {
        openDatabase();
    }

    public static void openDatabase() {
        try {
            if (database == null || !database.isOpen()) {
                database = instance.getWritableDatabase();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void finalize()
            throws Throwable
    {
        SQLiteOpenHelper sqLiteOpenHelper = instance;
        if (sqLiteOpenHelper != null) {
            sqLiteOpenHelper.close();
        }
        super.finalize();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Column names come from columns, so editing that array changes both the schema and the
        // keys importNotes writes.
        database.execSQL("create table if not exists note (_id integer primary key autoincrement," + columns[1] + " text," + columns[2] + " text," + columns[3] + " text,user_id integer);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            // Dropping the table discards every stored note before it is recreated; any failure
            // here is ignored.
            database.execSQL("drop table note");
            onCreate(database);
        } catch (Exception e) {

        }
    }
}
