package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The diary of calls and messages blocked from private contacts: database private_diary.db,
 * table PrivateDiaryTable, with the spam diary's columns. The diary screen sets context before
 * the first refresh, which opens the table.
 */
public final class DiaryRepository {
    /** The default set-up: the diary's database file and version. */
    public static final String[] DEFAULT_CONFIG = {"private_diary.db", "1"};
    public static final String TABLE = "PrivateDiaryTable";
    public static final String[] columns = SpamDiaryDatabaseHelper.columns;

    public static Context context;
    public static SQLiteDatabase database;

    public final String[] config;
    public SQLiteOpenHelper helper;

    public DiaryRepository(String[] config) {
        this.config = config;
    }

    /** Opens the table (once context is set) when it is not open. */
    public final synchronized void refresh() {
        if (database != null && database.isOpen()) {
            return;
        }
        if (helper == null) {
            helper = new SQLiteOpenHelper(context.getApplicationContext(), config[0], null, Integer.parseInt(config[1])) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("create table if not exists " + TABLE + " (_id integer primary key autoincrement,"
                            + columns[1] + " integer," + columns[2] + " integer," + columns[3] + " text,"
                            + columns[4] + " integer," + columns[5] + " text," + columns[6] + " integer,"
                            + "UNIQUE (" + columns[1] + ", " + columns[3] + ", " + columns[4] + ", " + columns[5]
                            + ") ON CONFLICT REPLACE);");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                }
            };
        }
        database = helper.getWritableDatabase();
    }

    /** The diary is about to be emptied: the counts of newly blocked entries start again. */
    public final void resetDetector() {
        AppState.blockedCounter = 0;
        AppState.pendingCounter = 0;
    }

    public static int count() {
        Cursor cursor = database.rawQuery("select count(*) from " + TABLE, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static ArrayList getAll() {
        return read(database.query(TABLE, null, null, null, null, null, null));
    }

    /** size entries from offset on, newest first. */
    public static ArrayList getPage(int offset, int size) {
        return read(database.query(TABLE, null, null, null, null, null, null, offset + ", " + size));
    }

    public static ArrayList read(Cursor cursor) {
        ArrayList<EncodedRecord> list = new ArrayList<>();
        try {
            if (cursor.moveToLast()) {
                while (!cursor.isBeforeFirst()) {
                    list.add(SpamDiaryDatabaseHelper.fromCursor(cursor));
                    cursor.moveToPrevious();
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
