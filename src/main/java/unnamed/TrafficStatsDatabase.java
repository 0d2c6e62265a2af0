package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The network monitor's counts per app: database networkusage.db, table networkusage, one row
 * per app with the system counters last read, the bytes counted since, their total and the usage
 * level reached.
 */
public final class TrafficStatsDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "networkusage";
    public static final String[] totalColumns = {"_id", "uid", "package_name", "last_tx", "last_rx",
            "primary_tx", "primary_rx", "secondary_tx", "secondary_rx", "total", "level"};

    public static TrafficStatsDatabase instance;
    public static SQLiteDatabase database;

    public TrafficStatsDatabase(Context context) {
        super(context, "networkusage.db", null, 1);
    }

    public static synchronized TrafficStatsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new TrafficStatsDatabase(context.getApplicationContext());
        }
        ensureOpen();
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE + " (_id integer primary key autoincrement, uid integer, "
                + "package_name text unique, last_tx long, last_rx long, primary_tx long, primary_rx long, "
                + "secondary_tx long, secondary_rx long, total long, level integer);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE);
        onCreate(db);
    }

    public static synchronized void ensureOpen() {
        if ((database == null || !database.isOpen()) && instance != null) {
            database = instance.getWritableDatabase();
        }
    }

    public static ContentValues toValues(TrafficEntry entry) {
        ContentValues values = new ContentValues();
        values.put("uid", entry.uid);
        values.put("package_name", entry.packageName);
        values.put("last_tx", entry.lastTxBytes);
        values.put("last_rx", entry.lastRxBytes);
        values.put("primary_tx", entry.primaryTxBytes);
        values.put("primary_rx", entry.primaryRxBytes);
        values.put("secondary_tx", entry.secondaryTxBytes);
        values.put("secondary_rx", entry.secondaryRxBytes);
        values.put("total", entry.primaryTxBytes + entry.primaryRxBytes + entry.secondaryTxBytes + entry.secondaryRxBytes);
        values.put("level", entry.level);
        return values;
    }

    /** Starts counting an app. */
    public static long insertEntry(TrafficEntry entry) {
        ensureOpen();
        return database.insertWithOnConflict(TABLE, null, toValues(entry), SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Stores an app's new counts. */
    public static void saveEntry(TrafficEntry entry) {
        if (entry == null) {
            return;
        }
        ensureOpen();
        database.update(TABLE, toValues(entry), "package_name = ?", new String[]{entry.packageName});
    }

    public static TrafficEntry readEntry(Cursor cursor) {
        return new TrafficEntry(cursor.getInt(1), cursor.getLong(3), cursor.getLong(4), cursor.getLong(5),
                cursor.getLong(6), cursor.getLong(7), cursor.getLong(8), cursor.getString(2), cursor.getInt(10));
    }

    /** Every app counted, or null when none is. */
    public static ArrayList<TrafficEntry> getEntries() {
        ensureOpen();
        ArrayList<TrafficEntry> entries = new ArrayList<>();
        Cursor cursor = database.query(TABLE, totalColumns, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                entries.add(readEntry(cursor));
            }
        } finally {
            cursor.close();
        }
        return entries.isEmpty() ? null : entries;
    }

    public final ArrayList<TrafficEntry> getAllEntries() {
        return getEntries();
    }

    public final int countRecords(String packageName) {
        ensureOpen();
        Cursor cursor = database.rawQuery("select count(*) from " + TABLE + " where package_name = ?", new String[]{packageName});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static int deleteByPackage(String packageName) {
        ensureOpen();
        return database.delete(TABLE, "package_name = ?", new String[]{packageName});
    }

    /** The usage row at the cursor's position (columns as in totalColumns). */
    public static NetworkUsageRecord readRecord(Cursor cursor) {
        NetworkUsageRecord record = new NetworkUsageRecord();
        record.id = cursor.getLong(cursor.getColumnIndex("_id"));
        record.packageName = cursor.getString(cursor.getColumnIndex("package_name"));
        record.total = cursor.getLong(cursor.getColumnIndex("total"));
        record.level = cursor.getInt(cursor.getColumnIndex("level"));
        return record;
    }

    /** Stores the usage level of a row. */
    public static void saveRecord(NetworkUsageRecord record) {
        ensureOpen();
        ContentValues values = new ContentValues();
        values.put("level", record.level);
        database.update(TABLE, values, "_id = ?", new String[]{String.valueOf(record.id)});
    }
}
