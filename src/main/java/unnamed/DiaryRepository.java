package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The private-mode diary: the calls (category 4) and messages (category 3) that a private-mode
 * time rule blocked, which the spam diary stores (SpamDiaryTable). PrivateDiaryTable is a view of
 * those rows in the spam diary's database, with a message's category given as 1, as the diary's
 * rows and dialogs read it; deleting from the view deletes the spam diary's row. The diary screen
 * sets context before the first refresh, which opens the database.
 */
public final class DiaryRepository {
    /** The spam diary categories of the private-mode blocks: messages, then calls. */
    public static final String[] DEFAULT_CONFIG = {"3", "4"};
    public static final String TABLE = "PrivateDiaryTable";
    public static final String[] columns = SpamDiaryDatabaseHelper.columns;

    public static Context context;
    public static SQLiteDatabase database;

    public final String[] config;

    public DiaryRepository(String[] config) {
        this.config = config;
    }

    /** Opens the spam diary's database (once context is set) when it is not open. */
    public final synchronized void refresh() {
        if (database != null && database.isOpen()) {
            return;
        }
        if (SpamDiaryDatabaseHolder.instance == null) {
            SpamDiaryDatabaseHelper.install(context.getApplicationContext());
        }
        SpamDiaryDatabaseHolder.instance.ensureDatabase();
        database = SpamDiaryDatabaseHelper.database;
        database.execSQL("create view if not exists " + TABLE + " as select " + columns[0] + ", case " + columns[1]
                + " when " + config[0] + " then 1 else " + columns[1] + " end as " + columns[1] + ", " + columns[2] + ", "
                + columns[3] + ", " + columns[4] + ", " + columns[5] + ", " + columns[6] + " from SpamDiaryTable where "
                + columns[1] + " in (" + config[0] + ", " + config[1] + ")");
        database.execSQL("create trigger if not exists " + TABLE + "Delete instead of delete on " + TABLE
                + " begin delete from SpamDiaryTable where " + columns[0] + " = old." + columns[0] + "; end");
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
        return read(database.query(TABLE, null, null, null, null, null, columns[0]));
    }

    /** size entries from offset on, counted in the order they were stored; given newest first. */
    public static ArrayList getPage(int offset, int size) {
        return read(database.query(TABLE, null, null, null, null, null, columns[0], offset + ", " + size));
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
