/*
 * Manages a SQLite database with two tables, one of per-number trust rows and one of per-number
 * block rows, and writes block entries keyed by phone number. The database handle, the helper
 * instance and an app context are static fields shared by all instances. saveBlockEntry opens the
 * database through the static instance, so that instance must be set first. Column names come from
 * the two static arrays, whose first entry is the auto-increment id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class RulesManager extends SQLiteOpenHelper {

    public static final String[] userTrustColumns = {"_id", "p_number", "c_code", "t_trust"};
    public static final String[] blockColumns = {"_id", "p_number", "t_blck", "t_p_info"};
    public static SQLiteDatabase database = null;
    public static RulesManager instance = null;
    public static Context appContext = null;

    public RulesManager(Context ctx) {
        super(ctx.getApplicationContext(), "cllspm.db", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A failure building either table is swallowed, so a failed create leaves tables missing
        // and the caller gets no error.
        try {
            StringBuilder createQuery = new StringBuilder();
            createQuery.append("create table if not exists ").append("user_trust");
            createQuery.append(" (_id integer primary key autoincrement,");
            createQuery.append(userTrustColumns[1]).append(" text,");
            createQuery.append(userTrustColumns[2]).append(" text,");
            createQuery.append(userTrustColumns[3]).append(" integer );");
            db.execSQL(createQuery.toString());

            StringBuilder createQuery1 = new StringBuilder();
            createQuery1.append("create table if not exists ").append("p_blck");
            createQuery1.append(" (_id integer primary key autoincrement,");
            createQuery1.append(blockColumns[1]).append(" text,");
            createQuery1.append(blockColumns[2]).append(" integer,");
            createQuery1.append(blockColumns[3]).append(" integer );");
            db.execSQL(createQuery1.toString());
        } catch (Exception ignored) {}
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when the version passed to the constructor rises above the stored one. It
        // drops user_trust and recreates it; the if-not-exists guard skips p_blck, which is then
        // dropped and recreated.
        db.execSQL("drop table user_trust");
        onCreate(db);
        db.execSQL("drop table p_blck");
        onCreate(db);
    }

    @Override
    public final void finalize() throws Throwable {
        if (instance != null) {
            instance.close();
        }
        super.finalize();
    }

    public final void saveBlockEntry(int trust, int code, String phone) {
        synchronized (this) {
            try {
                // Opens the database lazily under this object's lock when the shared handle is
                // unset or closed; if opening fails, the handle stays as it was.
                if (database == null || !database.isOpen()) {
                    database = instance.getWritableDatabase();
                }
            } catch (Exception ignored) {}
        }
        String[] args = null;
        Cursor cursor = null;
        try {
            args = blockColumns;
            cursor = database.query("p_blck", null, args[1] + "= ?", new String[]{phone}, null, null, null, null);
            // Updates or inserts by phone number: with no matching row, all three values are
            // inserted; otherwise every row with that number gets the new trust in t_blck and the
            // new code in t_p_info.
            if ((cursor == null) || (cursor.getCount() <= 0)) {
                ContentValues values = new ContentValues();
                values.put(args[1], phone);
                values.put(args[2], Integer.valueOf(trust));
                values.put(args[3], Integer.valueOf(code));
                database.insertOrThrow("p_blck", null, values);
            } else {
                ContentValues values = new ContentValues();
                values.put(args[2], Integer.valueOf(trust));
                values.put(args[3], Integer.valueOf(code));
                database.update("p_blck", values, args[1] + "= ?", new String[]{phone});
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }
}
