package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The firewall's list of addresses (table iptable, column IP) that the VPN adds to its tunnel when
 * ad blocking is on. The database is opened for writing as soon as the helper is built.
 */
public final class FirewallDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public FirewallDbHelper(Context context) {
        super(context, "firewall.db", null, 1);
        database = getWritableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS iptable (_id integer primary key autoincrement, IP text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS iptable");
        onCreate(db);
    }
}
