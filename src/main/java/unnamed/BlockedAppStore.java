package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The packages held for a check against the server (NetworkTimerTask, task 1): table "package"
 * of "blocked_app.db", one row per package; a package is dropped once its check has a result.
 * The statics hold the one helper, its open database and the column names.
 */
public final class BlockedAppStore extends SQLiteOpenHelper {
    public static BlockedAppStore instance;
    public static SQLiteDatabase database;
    public static final String[] columns = {"_id", "package_name"};

    public BlockedAppStore(Context context) {
        super(context.getApplicationContext(), "blocked_app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists package (_id integer primary key autoincrement, "
                + columns[1] + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** Opens the database of the helper that instance holds, unless it is open already. */
    public static synchronized void openDatabase() {
        if (database == null || !database.isOpen()) {
            database = instance.getWritableDatabase();
        }
    }

    /** The held packages, oldest first; null when the store cannot be read. */
    public static synchronized ArrayList loadEntries() {
        Cursor cursor = null;
        try {
            openDatabase();
            ArrayList entries = new ArrayList();
            cursor = database.query("package", columns, null, null, null, null, columns[0] + " ASC");
            while (cursor.moveToNext()) {
                entries.add(new PackageEntry(cursor.getString(1)));
            }
            return entries;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
