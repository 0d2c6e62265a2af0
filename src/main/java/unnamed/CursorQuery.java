package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads a table of a database file that is not one of the app's own, such as a backup copy.
 * Kind 1 reads every row.
 */
public final class CursorQuery {
    public final int kind;
    public final Context context;
    public final String path;
    public final String table;
    public SQLiteDatabase database;

    public CursorQuery(int kind, Context context, String path, String table) {
        this.kind = kind;
        this.context = context;
        this.path = path;
        this.table = table;
    }

    /** Every row of the table; null when the file cannot be opened. */
    public final Cursor query() {
        try {
            if (database == null || !database.isOpen()) {
                database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            }
            return database.query(table, null, null, null, null, null, null);
        } catch (RuntimeException e) {
            AppUtils.writeDebugLog("CursorQuery " + path + ": " + e.getMessage());
            return null;
        }
    }

    public final Cursor getCursor() {
        return query();
    }

    public final void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
