/*
 * Keeps a SQLite database of package names in two tables, one listing recorded packages and the
 * other pairing ignored packages with a time. The static methods share the static database handle,
 * which ensureDatabase opens lazily from the static instance, so instance must be assigned before
 * any of them is called. Exceptions are printed and swallowed, so a failed write changes nothing
 * and a failed query returns 0.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PackageStatusHelper extends SQLiteOpenHelper {

    public static PackageStatusHelper instance;
    public static SQLiteDatabase database;

    public PackageStatusHelper(Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops both tables along with their
        // rows.
        super(context, "rare_use_app.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_use_app_rare_use( package_name_use_app_rare_use TEXT )");
        db.execSQL("CREATE TABLE table_ignore_app_rare_use( package_name_ignore_app_rare_use TEXT, time_ignore_app_rare_use INTEGER )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_use_app_rare_use");
        db.execSQL("DROP TABLE IF EXISTS table_ignore_app_rare_use");
        // Recreating after the drops leaves two empty tables with the current schema.
        onCreate(db);
    }

    public static void recordRareUse(String packageName) {
        ensureDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("package_name_use_app_rare_use", packageName);
            // No uniqueness constraint exists, so recording the same package twice adds two rows.
            database.insert("table_use_app_rare_use", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 不忽略 1忽略 2 过期
     */
    public static int queryIgnoreState(String packageName) {
        ensureDatabase();
        Cursor cursor = null;
        int i = 0;
        try {
            String sql = "SELECT * FROM table_ignore_app_rare_use WHERE package_name_ignore_app_rare_use = ?";
            cursor = database.rawQuery(sql, new String[]{packageName});
            // Each matching row overwrites i, so with duplicates the last row read decides, and no
            // match leaves 0.
            while (cursor.moveToNext()) {
                // Column 1 is time_ignore_app_rare_use by onCreate's column order; the entry
                // counts as current while that time plus 1209600000 ms is still after now.
                boolean out = cursor.getLong(1) + 1209600000 > System.currentTimeMillis();
                i = out ? 1 : 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return i;
    }

    public static void ensureDatabase() {
        // Reopens the handle when it was never set or was closed.
        if (database == null || !database.isOpen()) {
            database = instance.getWritableDatabase();
        }
    }

    public static void removeIgnoredApp(String packageName) {
        ensureDatabase();
        try {
            String sql = "DELETE FROM table_ignore_app_rare_use WHERE package_name_ignore_app_rare_use = ?";
            // Deletes every row for the package, so a later queryIgnoreState returns 0 for it.
            database.execSQL(sql, new Object[]{packageName});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
