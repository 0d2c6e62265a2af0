package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The scan's ignore list: database ignoreapps.db, table tbl_ignore. A row is an app (type 2,
 * name = package, path = its APK) or a file (type 1, name "File", path = the file), with the
 * kind of threat that was ignored.
 */
public final class IgnoreAppsDbHelper extends SQLiteOpenHelper {
    public static final String TABLE = "tbl_ignore";
    public static final String[] columns = {"_id", "name", "path", "type", "type_block"};
    public static final String[] COLUMNS = columns;

    public static IgnoreAppsDbHelper instance;
    public static SQLiteDatabase database;

    public IgnoreAppsDbHelper(Context context) {
        super(context, "ignoreapps.db", null, 1);
    }

    public static synchronized IgnoreAppsDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IgnoreAppsDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE + " (" + columns[0] + " integer primary key autoincrement, "
                + columns[1] + " text, " + columns[2] + " text, " + columns[3] + " integer, " + columns[4] + " integer);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** Opens the list when needed; false when it cannot be opened. */
    public static synchronized boolean openDatabase() {
        try {
            if ((database == null || !database.isOpen()) && instance != null) {
                database = instance.getWritableDatabase();
            }
            return database != null && database.isOpen();
        } catch (RuntimeException e) {
            AppUtils.writeDebugLog("IgnoreAppsDbHelper: " + e.getMessage());
            return false;
        }
    }

    /** Whether the app or file is on the ignore list (type 2 by package, type 1 by path). */
    public static boolean isIgnored(int type, String name, String path) {
        if (!openDatabase()) {
            return false;
        }
        Cursor cursor = type == 2
                ? database.query(TABLE, columns, columns[3] + " = ? and " + columns[1] + " = ?",
                        new String[]{String.valueOf(type), name}, null, null, null)
                : database.query(TABLE, columns, columns[3] + " = ? and " + columns[2] + " = ?",
                        new String[]{String.valueOf(type), path}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
