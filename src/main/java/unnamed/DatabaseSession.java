package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** An open SQLite database as the schema code uses it: statements run, queries read. */
public class DatabaseSession {
    public final SQLiteDatabase database;

    public DatabaseSession(SQLiteDatabase database) {
        this.database = database;
    }

    public final void execute(String sql) {
        this.database.execSQL(sql);
    }

    public final Cursor query(String sql) {
        return this.database.rawQuery(sql, null);
    }
}
